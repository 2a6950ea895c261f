/*
 * Holds one system preference entry: its key, current value and type, the allowed values in a
 * single string, a module name with two ordering numbers, two configurability flags, a reference
 * table name, a label, a composite marker and a description. The class has only constructors and
 * accessors, with no validation or conversion.
 */
package com.evromex.gp.domain;

/**
 * Domain object for System Preferences definition
 */
public class SystemPreference extends GenericDomainObject
{
 
	private static final long serialVersionUID = 1L;
	
	private String systemPrefKey;
	private String systemPrefValue;
	private String systemPrefType;
	/**
	 * The allowed values are kept as a single unparsed String, and nothing here checks
	 * systemPrefValue against them or against systemPrefType.
	 */
	private String possiblePrefValues;
	private String moduleName;
	/**
	 * The ordering fields are nullable Long values that no constructor sets, so code sorting by
	 * them must handle null.
	 */
	private Long moduleOrder;
	private Long preferenceOrder;
	/**
	 * Both configurability flags are Long values that may be null, not booleans, so callers decide
	 * how to read them.
	 */
	private Long isAirlineConfigurable;
	private Long isUserConfigurable;
	private String referenceTable;
	private String preferenceLabel;
	/**
	 * composite is a Long that no constructor sets, so it reads null until setComposite is called.
	 */
	private Long composite;
	private String description;
	
	public SystemPreference()
	{
		
	}

	/**
	 * Sets eight fields. moduleName, moduleOrder, preferenceOrder, composite and description stay
	 * null until their setters are called.
	 */
	public SystemPreference(String systemPrefKey, String systemPrefValue, String systemPrefType, String possiblePrefValues, Long isAirlineConfigurable, Long isUserConfigurable, String referenceTable, String preferenceLabel)
	{
		this.systemPrefKey = systemPrefKey;
		this.systemPrefValue = systemPrefValue;
		this.systemPrefType = systemPrefType;
		this.possiblePrefValues = possiblePrefValues;
		this.isAirlineConfigurable = isAirlineConfigurable;
		this.isUserConfigurable = isUserConfigurable;
		this.referenceTable = referenceTable;
		this.preferenceLabel = preferenceLabel;
	}
	
	public String getSystemPrefKey()
	{
		return systemPrefKey;
	}
	
	public void setSystemPrefKey(String systemPrefKey)
	{
		this.systemPrefKey = systemPrefKey;
	}
	
	public String getSystemPrefValue()
	{
		return systemPrefValue;
	}
	
	public void setSystemPrefValue(String systemPrefValue)
	{
		this.systemPrefValue = systemPrefValue;
	}
	
	public String getSystemPrefType()
	{
		return systemPrefType;
	}
	
	public void setSystemPrefType(String systemPrefType)
	{
		this.systemPrefType = systemPrefType;
	}
	
	public String getPossiblePrefValues()
	{
		return possiblePrefValues;
	}

	public void setPossiblePrefValues(String possiblePrefValues)
	{
		this.possiblePrefValues = possiblePrefValues;
	}

	public String getModuleName() 
	{
		return moduleName;
	}

	public void setModuleName(String moduleName) 
	{
		this.moduleName = moduleName;
	}

	public Long getModuleOrder() 
	{
		return moduleOrder;
	}

	public void setModuleOrder(Long moduleOrder)
	{
		this.moduleOrder = moduleOrder;
	}
	
	public Long getPreferenceOrder()
	{
		return preferenceOrder;
	}

	public void setPreferenceOrder(Long preferenceOrder)
	{
		this.preferenceOrder = preferenceOrder;
	}
	
	public Long getIsAirlineConfigurable()
	{
		return isAirlineConfigurable;
	}

	public void setIsAirlineConfigurable(Long isAirlineConfigurable) 
	{
		this.isAirlineConfigurable = isAirlineConfigurable;
	}

	public Long getIsUserConfigurable() 
	{
		return isUserConfigurable;
	}

	public void setIsUserConfigurable(Long isUserConfigurable) 
	{
		this.isUserConfigurable = isUserConfigurable;
	}
	
	public String getReferenceTable() 
	{
		return referenceTable;
	}

	public void setReferenceTable(String referenceTable) 
	{
		this.referenceTable = referenceTable;
	}
	
	public String getPreferenceLabel()
	{
		return preferenceLabel;
	}
	public void setPreferenceLabel(String preferenceLabel)
	{
		this.preferenceLabel = preferenceLabel;
	}

	public Long getComposite() {
		return composite;
	}

	public void setComposite(Long composite) {
		this.composite = composite;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	
}
