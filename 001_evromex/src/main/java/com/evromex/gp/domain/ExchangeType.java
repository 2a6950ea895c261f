/*
 * A mutable holder for one exchange type: a code, a name, a description and a validity window
 * given by two dates. Nothing here checks that any field is set or that the start date comes
 * before the end date. The no-argument constructor leaves all five fields null.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * Class for exchange type
 */

public class ExchangeType extends GenericDomainObject{
	
	private static final long serialVersionUID = 3778774612712235467L;

	private String exchangeTypeCode;
	
	private String exchangeTypeDesc;
	
	private String exchangeTypeName;
	
	private Date effDate;
	
	private Date endDate;

	public ExchangeType() {		
	}
	
	/**
	 * Arguments come in the order code, name, description, start, end, which differs from the
	 * order of the assignments, so callers must pass the name second. Both Date objects are stored
	 * as given, so later changes to them by the caller alter this instance.
	 */
	public ExchangeType(String exchangeTypeCode, String exchangeTypeName,
			String exchangeTypeDesc, Date effDate, Date endDate) {
		
		this.exchangeTypeCode = exchangeTypeCode;
		this.exchangeTypeDesc = exchangeTypeDesc;
		this.exchangeTypeName = exchangeTypeName;
		this.effDate = effDate;
		this.endDate = endDate;
	}

	public String getExchangeTypeCode() {
		return exchangeTypeCode;
	}

	public void setExchangeTypeCode(String exchangeTypeCode) {
		this.exchangeTypeCode = exchangeTypeCode;
	}

	public String getExchangeTypeDesc() {
		return exchangeTypeDesc;
	}

	public void setExchangeTypeDesc(String exchangeTypeDesc) {
		this.exchangeTypeDesc = exchangeTypeDesc;
	}

	public String getExchangeTypeName() {
		return exchangeTypeName;
	}

	public void setExchangeTypeName(String exchangeTypeName) {
		this.exchangeTypeName = exchangeTypeName;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
}
