/*
 * Links a configuration, with a sequence number, text string and validity dates, to its
 * ProductVrsn and holds the set of ProductConfigPax entries that belong to it.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ProductConfig extends GenericDomainObject {

  private static final long serialVersionUID = -418993600568823596L;
  private ProductVrsn       productVrsn;
  private Long              seq;
  private String            ssimString;
  private Date              effDate;
  private Date              endDate;

  /**
   * Starts as an empty set, so the getter returns a non-null set until a setter call replaces it;
   * the setter stores the given set itself, and HashSet drops elements equal to ones already
   * present by equals and hashCode.
   */
  private Set<ProductConfigPax> productConfigPaxes = new HashSet<ProductConfigPax>(0);

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}

	public Long getSeq() {
		return seq;
	}

	public void setSeq(Long seq) {
		this.seq = seq;
	}

	public String getSsimString() {
		return ssimString;
	}

	public void setSsimString(String ssimString) {
		this.ssimString = ssimString;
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

	public Set<ProductConfigPax> getProductConfigPaxes() {
		return productConfigPaxes;
	}

	public void setProductConfigPaxes(Set<ProductConfigPax> productConfigPaxes) {
		this.productConfigPaxes = productConfigPaxes;
	}

}
