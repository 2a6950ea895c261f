/*
 * Carries a stowage code, the ids of the contents assigned to it and their total item weight, as
 * plain getters and setters with no calculation.
 */
package com.evromex.gp.business.ileIceSimulation.vo;

import java.util.List;

public class IleWeightCalcVO {
  private String stowageCode;
  private List<Long> contentIds;
  private Double totalItemWeight;
  public String getStowageCode() {
    return stowageCode;
  }
  public void setStowageCode(String stowageCode) {
    this.stowageCode = stowageCode;
  }
  public List<Long> getContentIds() {
    return contentIds;
  }
  public void setContentIds(List<Long> contentIds) {
    // Keeps the caller's list reference, so later changes to that list show here.
    this.contentIds = contentIds;
  }
  public Double getTotalItemWeight() {
    return totalItemWeight;
  }
  public void setTotalItemWeight(Double totalItemWeight) {
    this.totalItemWeight = totalItemWeight;
  }
}
