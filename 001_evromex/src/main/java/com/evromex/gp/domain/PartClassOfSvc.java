/*
 * Links a ClassOfSvc with a GPPart and a PartVrsn, holding the three references with getters and
 * setters and no logic.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

public class PartClassOfSvc  extends GenericDomainObject {


	private static final long serialVersionUID = -2791817085216761892L;
	private ClassOfSvc classOfSvc;
	private GPPart gpPart;
	private PartVrsn partVrsn;
    
   public PartClassOfSvc() {
    }

   /**
    * Sets classOfSvc and gpPart only; partVrsn stays null until setPartVrsn is called.
    */
   public PartClassOfSvc(ClassOfSvc classOfSvc, GPPart gpPart) {
      this.classOfSvc = classOfSvc;
      this.gpPart = gpPart;
   }
	
   public ClassOfSvc getClassOfSvc() {
      return this.classOfSvc;
   }
   
   public void setClassOfSvc(ClassOfSvc classOfSvc) {
      this.classOfSvc = classOfSvc;
   }
   
   public GPPart getGpPart() {
	   return gpPart;
   }

   public void setGpPart(GPPart gpPart) {
	   this.gpPart = gpPart;
   }

   public PartVrsn getPartVrsn() {
	return partVrsn;
   }

   public void setPartVrsn(PartVrsn partVrsn) {
	this.partVrsn = partVrsn;
   }
}
