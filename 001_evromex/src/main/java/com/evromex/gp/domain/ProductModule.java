/*
 * Ties a Module to a ProductVrsn at a given sequence, with optional module type, concept contents,
 * service type, class of service, service quantity, validity dates and lock fields. Three
 * constructors fill nothing, the four core fields, or every field. The rest is plain getters and
 * setters that hold no logic.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;

public class ProductModule extends GenericDomainObject {

  private static final long serialVersionUID = -4386433173348259907L;
  private Module            module;
  private ModuleType        moduleType;
  private ConceptContents   conceptContents;
  private ProductVrsn       productVrsn;
  private GPServiceType     gpServiceType;
  private ClassOfSvc        classOfSvc;
  private Long              moduleSeq;
  private Long              serviceQty;
  private Date              effDate;
  /**
   * No check here keeps expDate on or after effDate; either may be null.
   */
  private Date              expDate;

  /**
   * Lock state is three independent fields; setting or clearing one leaves the others as they are,
   * so a caller changing the lock state has to set all three itself to keep them in step. isLocked
   * is a boxed Long and is null until set.
   */
  private Long   isLocked;
  private Long   lockedBy;
  private Date   lockTimestamp;

  /**
   * Leaves every field null for callers that populate through setters.
   */
  public ProductModule() {

  }
  
  /**
   * Fills module, productVrsn, moduleSeq and isLocked only; every other field, including lockedBy
   * and lockTimestamp, stays null.
   */
  public ProductModule(final Module module, 
                       final ProductVrsn productVrsn, final Long moduleSeq, final Long isLocked) {
    this.module = module;
    this.productVrsn = productVrsn;
    this.moduleSeq = moduleSeq;
    this.isLocked = isLocked;
  }
  
  /**
   * Assigns all thirteen fields positionally; adjacent parameters of the same type, such as
   * moduleSeq and serviceQty, effDate and expDate, or isLocked and lockedBy, still compile when
   * swapped, so passing 3L then 10L stores moduleSeq 3 and serviceQty 10 and reversing them
   * silently does the opposite.
   */
  public ProductModule(final Module module, final ModuleType moduleType, final ConceptContents conceptContents,
      final ProductVrsn productVrsn, final GPServiceType gpServiceType, final ClassOfSvc classOfSvc, final Long moduleSeq,
      final Long serviceQty, final Date effDate, final Date expDate, final Long isLocked, final Long lockedBy, final Date lockTimestamp) {
    this.module = module;
    this.moduleType = moduleType;
    this.conceptContents = conceptContents;
    this.productVrsn = productVrsn;
    this.gpServiceType = gpServiceType;
    this.classOfSvc = classOfSvc;
    this.moduleSeq = moduleSeq;
    this.serviceQty = serviceQty;
    this.effDate = effDate;
    this.expDate = expDate;
    this.isLocked = isLocked;
    this.lockedBy = lockedBy;
    this.lockTimestamp = lockTimestamp;
  }

  public Module getModule() {
    return this.module;
  }

  public void setModule(Module module) {
    this.module = module;
  }

  public ModuleType getModuleType() {
    return this.moduleType;
  }

  public void setModuleType(ModuleType moduleType) {
    this.moduleType = moduleType;
  }

  public ConceptContents getConceptContents() {
    return this.conceptContents;
  }

  public void setConceptContents(ConceptContents conceptContents) {
    this.conceptContents = conceptContents;
  }

  public ProductVrsn getProductVrsn() {
    return this.productVrsn;
  }

  public void setProductVrsn(ProductVrsn productVrsn) {
    this.productVrsn = productVrsn;
  }

  public GPServiceType getGpServiceType() {
    return this.gpServiceType;
  }

  public void setGpServiceType(GPServiceType gpServiceType) {
    this.gpServiceType = gpServiceType;
  }

  public ClassOfSvc getClassOfSvc() {
    return this.classOfSvc;
  }

  public void setClassOfSvc(ClassOfSvc classOfSvc) {
    this.classOfSvc = classOfSvc;
  }

  public Long getModuleSeq() {
    return this.moduleSeq;
  }

  public void setModuleSeq(Long moduleSeq) {
    this.moduleSeq = moduleSeq;
  }

  public Long getServiceQty() {
    return this.serviceQty;
  }

  public void setServiceQty(Long serviceQty) {
    this.serviceQty = serviceQty;
  }

  public Date getEffDate() {
    return this.effDate;
  }

  public void setEffDate(Date effDate) {
    this.effDate = effDate;
  }

  public Date getExpDate() {
    return this.expDate;
  }

  public void setExpDate(Date expDate) {
    this.expDate = expDate;
  }

  public Long getIsLocked() {
	  return isLocked;
  }

	public void setIsLocked(Long isLocked) {
	  this.isLocked = isLocked;
  }

	public Long getLockedBy() {
	  return lockedBy;
  }

	public void setLockedBy(Long lockedBy) {
	  this.lockedBy = lockedBy;
  }

	public Date getLockTimestamp() {
	  return lockTimestamp;
  }

	public void setLockTimestamp(Date lockTimestamp) {
	  this.lockTimestamp = lockTimestamp;
  }

}
