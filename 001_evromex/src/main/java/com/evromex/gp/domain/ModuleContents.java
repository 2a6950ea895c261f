/*
 * Links one part to one module and one module stowage with a sequence and quantity. It also
 * carries per-entry data such as weight, space, an item flag, exchange type, class of service and
 * several code and name strings. The five-argument constructor fills only the stowage, module,
 * part, sequence and quantity; everything else starts at its default and is filled through
 * setters. Accessors store and return values directly, with no validation or derived logic.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

    public class ModuleContents extends GenericDomainObject 
    {

             
    private ModuleStowage moduleStowage;
    /**
     * The bay id is kept apart from moduleStowage, and setting either one does not change the
     * other, so callers that need both must set both.
     */
    private Long stowageBayId;
    private Module module;
    private GPPart gpPart;
    /**
     * Sequence and quantity are primitive ints, so they read 0 rather than null when never set,
     * for example after the no-argument constructor.
     */
    private int sequence;
    private int quantity;
    private Double weight;
    private Long space;
    /**
     * Defaults to false until setIsItem is called; the accessor pair for it is getIsItem and
     * setIsItem.
     */
    private boolean isItem;
    private ExchangeType exchangeType;

	    private ClassOfSvc classOfSvc;

		/**
		 * Kept as a Long rather than a boolean, so it may be null; the setter accepts any value
		 * without checking it.
		 */
		private Long isSellable;
		
		private String code2;

		private String name2;

		private String code;
		
		private String name;
		
		
		private String baseGPPartNo;
		private String containerTypeCode;
	    
	    
	    public Long getIsSellable() {
			return isSellable;
		}
		public void setIsSellable(Long isSellable) {
			this.isSellable = isSellable;
		}
        
	    public ModuleContents()
        {
        }
    
        /**
         * Leaves weight, space, stowageBayId, exchangeType, classOfSvc, isSellable and the string
         * fields null, and isItem false. For example, new ModuleContents(s, m, p, 2, 5) gives
         * sequence 2, quantity 5 and a null getWeight().
         */
        public ModuleContents(ModuleStowage moduleStowage, Module module,
                GPPart gpPart, int sequence, int quantity) 
        {
           super();
           
           
   
           this.moduleStowage = moduleStowage;
          
           this.module = module;
           
           this.gpPart = gpPart;
           
           this.sequence = sequence;
           
           this.quantity = quantity;
        
        }
    	
    	 
    public void setStowageBayId(Long stowageBayId) {
			this.stowageBayId = stowageBayId;
		}
		public Long getStowageBayId() {
			return stowageBayId;
		}

	
		public ModuleStowage getModuleStowage() {
            return this.moduleStowage;
        }
        
        public void setModuleStowage(ModuleStowage moduleStowage) {
            this.moduleStowage = moduleStowage;
        }
    
    
        
        public Module getModule() {
            return this.module;
        }
        
        public void setModule(Module module) {
            this.module = module;
        }
    
        public GPPart getGpPart() {
            return this.gpPart;
        }
        
        public void setGpPart(GPPart gpPart) {
            this.gpPart = gpPart;
        }
    
        public int getSequence() {
            return this.sequence;
        }
        
        public void setSequence(int sequence) {
            this.sequence = sequence;
        }
    
        public int getQuantity() {
            return this.quantity;
        }
        
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    
        /**
         * Weight is a Double wrapper, so unboxing a weight that was never set throws
         * NullPointerException.
         */
        public Double getWeight() {
          return this.weight;
        }
        
        public void setWeight(Double weight) {
            this.weight = weight;
        }
    
        public Long getSpace() {
            return this.space;
        }
        
        public void setSpace(Long space) {
            this.space = space;
        }
        
        public boolean getIsItem() {
            return isItem;
        }
            
        public void setIsItem(boolean b) {
            this.isItem = b;
        }

		/**
		 * @return the exchangeType
		 */
		public ExchangeType getExchangeType() {
			return exchangeType;
		}

		/**
		 * @param exchangeType the exchangeType to set
		 */
		public void setExchangeType(ExchangeType exchangeType) {
			this.exchangeType = exchangeType;
		}


       public ClassOfSvc getClassOfSvc() {
			return classOfSvc;
		}

		public void setClassOfSvc(ClassOfSvc classOfSvc) {
			this.classOfSvc = classOfSvc;
		}

		/**
		 * @return the code2
		 */
		public String getCode2() {
			return code2;
		}

		/**
		 * @param code2 the code2 to set
		 */
		public void setCode2(String code2) {
			this.code2 = code2;
		}

		/**
		 * @return the name2
		 */
		public String getName2() {
			return name2;
		}

		/**
		 * @param name2 the name2 to set
		 */
		public void setName2(String name2) {
			this.name2 = name2;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getBaseGPPartNo() {
			return baseGPPartNo;
		}

		public void setBaseGPPartNo(String baseGPPartNo) {
			this.baseGPPartNo = baseGPPartNo;
		}

		public String getContainerTypeCode() {
			return containerTypeCode;
		}

		public void setContainerTypeCode(String containerTypeCode) {
			this.containerTypeCode = containerTypeCode;
		}
		
}
