/*
 * Acts as a value key made of content, stowage, part and module ids, a part quantity and a string
 * xsum, with equality and hashing over all six. The two constructors differ only in whether xsum
 * is given; the five-argument one leaves it null. equals and hashCode read the current field
 * values through the getters. Changing any field after the object is placed in a hash-based set or
 * map can therefore leave it unreachable by lookup there.
 */
package com.evromex.gp.domain;

    public class ModuleContentsId extends GenericDomainObject
    {
     private  Long moduleContentsId;	
     private  Long moduleStowageId;	
     private  Long partId;	
     private  Long moduleId;	
     private  Long partQty;
     private  String xsum;
    
	public ModuleContentsId()
        {
        }

        public ModuleContentsId(Long moduleContentsId, Long moduleStowageId,
        		Long partId, Long moduleId,Long partQty) {
            this.moduleContentsId = moduleContentsId;
            this.moduleStowageId = moduleStowageId;
            this.partId = partId;
            this.moduleId = moduleId;
            this.partQty = partQty;
        }
		 public ModuleContentsId(Long moduleContentsId, Long moduleStowageId,
	        		Long partId, Long moduleId,Long partQty,String xsum) {
	            this.moduleContentsId = moduleContentsId;
	            this.moduleStowageId = moduleStowageId;
	            this.partId = partId;
	            this.moduleId = moduleId;
	            this.partQty = partQty;
	            this.xsum = xsum;
	        }
		
        public Long getModuleContentsId() {
            return this.moduleContentsId;
        }

        public void setModuleContentsId(Long moduleContentsId) {
            this.moduleContentsId = moduleContentsId;
        }
        public Long getModuleStowageId() {
            return this.moduleStowageId;
        }

        public void setModuleStowageId(Long moduleStowageId) {
            this.moduleStowageId = moduleStowageId;
        }
        public Long getPartId() {
            return this.partId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }
        public Long getModuleId() {
            return this.moduleId;
        }

        public void setModuleId(Long moduleId) {
            this.moduleId = moduleId;
        }
        
        public Long getPartQty() {
            return this.partQty;
        }

        public void setPartQty(Long partQty) {
            this.partQty = partQty;
        }
        
        public String getXsum() {
            return this.xsum;
        }

        public void setXsum(String xsum) {
            this.xsum = xsum;
        }

        /**
         * Each field is compared null-safely: it matches when both sides are the same reference or
         * both are null, and otherwise only when both are non-null and equal by value. For
         * example, two Long values of 1000 created separately are usually distinct objects, so the
         * == test fails and the equals test decides. A null partId against 5 gives false.
         */
        public boolean equals(Object other)
        {
          if ( (this == other ) ) return true;
          if ( (other == null ) ) return false;
          // instanceof also admits subclasses, so a subclass instance holding the same six values
          // compares equal.
          if ( !(other instanceof ModuleContentsId) ) return false;
          ModuleContentsId castOther = ( ModuleContentsId ) other;

          return ( (this.getModuleContentsId()==castOther.getModuleContentsId()) || ( this.getModuleContentsId()!=null && castOther.getModuleContentsId()!=null && this.getModuleContentsId().equals(castOther.getModuleContentsId()) ) )
          && ( (this.getModuleStowageId()==castOther.getModuleStowageId()) || ( this.getModuleStowageId()!=null && castOther.getModuleStowageId()!=null && this.getModuleStowageId().equals(castOther.getModuleStowageId()) ) )
          && ( (this.getPartId()==castOther.getPartId()) || ( this.getPartId()!=null && castOther.getPartId()!=null && this.getPartId().equals(castOther.getPartId()) ) )
           && ( (this.getPartQty()==castOther.getPartQty()) || ( this.getPartQty()!=null && castOther.getPartQty()!=null && this.getPartQty().equals(castOther.getPartQty()) ) )
          && ( (this.getModuleId()==castOther.getModuleId()) || ( this.getModuleId()!=null && castOther.getModuleId()!=null && this.getModuleId().equals(castOther.getModuleId()) ) )
          && ( (this.getXsum()==castOther.getXsum()) || ( this.getXsum()!=null && castOther.getXsum()!=null && this.getXsum().equals(castOther.getXsum()) ) );
       
        }

        /**
         * Folds the six fields in a fixed order, starting at 17 and multiplying by 37 before
         * adding each field's hash, with 0 for null; int overflow simply wraps. The order differs
         * from equals but uses the same six fields, so equal objects still get equal hashes.
         */
        public int hashCode()
        {
          int result = 17;

          result = 37 * result + ( getModuleContentsId() == null ? 0 : this.getModuleContentsId().hashCode() );
          result = 37 * result + ( getModuleStowageId() == null ? 0 : this.getModuleStowageId().hashCode() );
          result = 37 * result + ( getPartId() == null ? 0 : this.getPartId().hashCode() );
          result = 37 * result + ( getModuleId() == null ? 0 : this.getModuleId().hashCode() );
          result = 37 * result + ( getPartQty() == null ? 0 : this.getPartQty().hashCode() );
          result = 37 * result + ( getXsum() == null ? 0 : this.getXsum().hashCode() );
          return result;
        }
      
    }
