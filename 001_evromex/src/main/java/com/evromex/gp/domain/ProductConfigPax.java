/*
 * Holds a paxCount for one ClassOfSvc under a ProductConfig, with its own sequence number and
 * validity dates.
 */
package com.evromex.gp.domain;

import com.evromex.model.masterdata.ClassOfSvc;

import java.util.Date;

public class ProductConfigPax extends GenericDomainObject {

  private static final long serialVersionUID = 8586869295730007916L;
  /**
   * Back reference to the owner; setting it does not add this entry to that config's
   * productConfigPaxes set, so both sides must be linked separately.
   */
  private ProductConfig     productConfig;
  private ClassOfSvc        classOfSvc;
  private Long              paxCount;
  /**
   * Held independently of ProductConfig.seq; nothing here keeps the two equal.
   */
  private Long              configSeq;
  private Date              effDate;
  private Date              endDate;

	public ProductConfig getProductConfig() {
		return productConfig;
	}

	public void setProductConfig(ProductConfig productConfig) {
		this.productConfig = productConfig;
	}

	public ClassOfSvc getClassOfSvc() {
		return classOfSvc;
	}

	public void setClassOfSvc(ClassOfSvc classOfSvc) {
		this.classOfSvc = classOfSvc;
	}

	public Long getConfigSeq() {
		return configSeq;
	}

	public void setConfigSeq(Long configSeq) {
		this.configSeq = configSeq;
	}

	public Long getPaxCount() {
		return paxCount;
	}

	public void setPaxCount(Long paxCount) {
		this.paxCount = paxCount;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
