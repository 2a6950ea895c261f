/*
 * Pairs an ExchangeType with a ProdAssignScheduleRule as two independent references. Both start
 * null and each setter stores its argument unchecked, so a rule may exist with either side
 * missing.
 */
package com.evromex.gp.domain;

public class ProdAssignExchangeRule extends GenericDomainObject {

	private static final long serialVersionUID = -1993866514683249136L;
	
	private ExchangeType    exchangeType;

	private ProdAssignScheduleRule prodAssignScheduleRule;
	

	/**
	 * @return the exchangeType
	 */
	public ExchangeType getExchangeType() {
		return exchangeType;
	}

	public ProdAssignScheduleRule getProdAssignScheduleRule() {
		return prodAssignScheduleRule;
	}

	public void setExchangeType(ExchangeType exchangeType) {
		this.exchangeType = exchangeType;
	}

	public void setProdAssignScheduleRule(
			ProdAssignScheduleRule prodAssignScheduleRule) {
		this.prodAssignScheduleRule = prodAssignScheduleRule;
	}
}
