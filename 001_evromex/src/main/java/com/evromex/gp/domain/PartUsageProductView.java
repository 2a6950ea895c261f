/*
 * Carries one flattened row about a part's use in a product: a key object, references to the
 * related layout, module, part, product version, three container versions and a stowage bay, plus
 * plain codes, numbers and quantities beside them. Every member is a bare getter or setter with no
 * checks, so all fields start null and hold whatever the caller last set. The scalar codes and the
 * reference objects are stored separately and never kept in step, so whoever fills the row must
 * keep them consistent.
 */
package com.evromex.gp.domain;

public class PartUsageProductView extends GenericDomainObject
{

	private static final long serialVersionUID = -3243797084853723515L;


	/**
	 * Key object for the row; nothing here builds or checks it, so the code that loads the row
	 * must set it.
	 */
	private PartUsageProdModPK partUsageProdModPK;

	private AircraftLayout aircraftLayout;
	private Module module;
    private GPPart gpPart;
    private ProductVrsn productVrsn;
    /**
     * Three separate container version references; nothing in this class links top, parent and own
     * container, so a caller holding one cannot reach the others through it.
     */
    private ContainerVrsn topContainerVrsn;
    private ContainerVrsn parentContainerVrsn;
    private ContainerVrsn containerVrsn;
    private StowageBay stowageBay; //modul stowage bay

	/**
	 * The count and level fields are Long wrappers, so an unset value is null rather than zero,
	 * and unboxing it into a primitive throws NullPointerException.
	 */
	private Long levelNo;
	private Long modPartQty;
	private Long partQty;

	private Long moduleStowageId;

	private String partUsageProdId;
	private String aircraftLayoutCode;

	private String productCode;
	private String productName;
	/**
	 * The product version number is a Double while the published version number below is a String,
	 * so comparing the two needs an explicit conversion.
	 */
	private Double productVersionNo;
	private String workflowStatusTypeCode;
	private String publishedVersionNo;
	
	/**
	 * Plain bay number kept apart from the stowageBay reference; setting one never updates the
	 * other.
	 */
	private String stowageBayNo;
	
	
	
	/**
	 * Code and number of the top container version, stored apart from topContainerVrsn; the
	 * setters on either side leave the other unchanged, so both must be filled together.
	 */
	private String topContainerVrsnCode;
	private Long topContainerVrsnNo;

	/**
	 * Same for the parent container: these values are not read from parentContainerVrsn.
	 */
	private String parentContainerVrsnCode;
	private Long parentContainerVrsnNo;


		
	public String getAircraftLayoutCode()
	{
		return aircraftLayoutCode;
	}



	
	public void setAircraftLayoutCode(String aircraftLayoutCode)
	{
		this.aircraftLayoutCode = aircraftLayoutCode;
	}



	


	public String getProductCode()
	{
		return productCode;
	}



	
	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}



	
	public String getProductName()
	{
		return productName;
	}



	
	public void setProductName(String productName)
	{
		this.productName = productName;
	}



	
	public Double getProductVersionNo()
	{
		return productVersionNo;
	}



	
	public void setProductVersionNo(Double productVersionNo)
	{
		this.productVersionNo = productVersionNo;
	}



	
	public String getWorkflowStatusTypeCode()
	{
		return workflowStatusTypeCode;
	}



	
	public void setWorkflowStatusTypeCode(String workflowStatusTypeCode)
	{
		this.workflowStatusTypeCode = workflowStatusTypeCode;
	}



	
	public String getPublishedVersionNo()
	{
		return publishedVersionNo;
	}



	
	public void setPublishedVersionNo(String publishedVersionNo)
	{
		this.publishedVersionNo = publishedVersionNo;
	}



	

	
	public String getStowageBayNo()
	{
		return stowageBayNo;
	}



	
	public void setStowageBayNo(String stowageBayNo)
	{
		this.stowageBayNo = stowageBayNo;
	}


	
	/**
	 * Returns the stored code only; it does not fall back to topContainerVrsn when this is null.
	 */
	public String getTopContainerVrsnCode()
	{
		return topContainerVrsnCode;
	}



	
	public void setTopContainerVrsnCode(String topContainerVrsnCode)
	{
		this.topContainerVrsnCode = topContainerVrsnCode;
	}



	
	public Long getTopContainerVrsnNo()
	{
		return topContainerVrsnNo;
	}



	
	public void setTopContainerVrsnNo(Long topContainerVrsnNo)
	{
		this.topContainerVrsnNo = topContainerVrsnNo;
	}



	
	public String getParentContainerVrsnCode()
	{
		return parentContainerVrsnCode;
	}



	
	public void setParentContainerVrsnCode(String parentContainerVrsnCode)
	{
		this.parentContainerVrsnCode = parentContainerVrsnCode;
	}



	
	public Long getParentContainerVrsnNo()
	{
		return parentContainerVrsnNo;
	}



	
	public void setParentContainerVrsnNo(Long parentContainerVrsnNo)
	{
		this.parentContainerVrsnNo = parentContainerVrsnNo;
	}



	public AircraftLayout getAircraftLayout()
	{
		return aircraftLayout;
	}



	
	public void setAircraftLayout(AircraftLayout aircraftLayout)
	{
		this.aircraftLayout = aircraftLayout;
	}


	public Module getModule()
	{
		return module;
	}



	
	public void setModule(Module module)
	{
		this.module = module;
	}


	
	public ContainerVrsn getTopContainerVrsn()
	{
		return topContainerVrsn;
	}



	
	public void setTopContainerVrsn(ContainerVrsn topContainerVrsn)
	{
		this.topContainerVrsn = topContainerVrsn;
	}



	
	public ContainerVrsn getParentContainerVrsn()
	{
		return parentContainerVrsn;
	}



	
	public void setParentContainerVrsn(ContainerVrsn parentContainerVrsn)
	{
		this.parentContainerVrsn = parentContainerVrsn;
	}



	
	public ContainerVrsn getContainerVrsn()
	{
		return containerVrsn;
	}



	
	public void setContainerVrsn(ContainerVrsn containerVrsn)
	{
		this.containerVrsn = containerVrsn;
	}

	
	
	public StowageBay getStowageBay() {
		return stowageBay;
	}

	
	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	
	public Long getLevelNo()
	{
		return levelNo;
	}


	
	public void setLevelNo(Long levelNo)
	{
		this.levelNo = levelNo;
	}

	

	public Long getModPartQty()
	{
		return modPartQty;
	}



	
	public void setModPartQty(Long modPartQty)
	{
		this.modPartQty = modPartQty;
	}

	


	public Long getPartQty()
	{
		return partQty;
	}



	
	public void setPartQty(Long partQty)
	{
		this.partQty = partQty;
	}


	
	public Long getModuleStowageId()
	{
		return moduleStowageId;
	}



	
	public void setModuleStowageId(Long moduleStowageId)
	{
		this.moduleStowageId = moduleStowageId;
	}



	public PartUsageProdModPK getPartUsageProdModPK()
	{
		return partUsageProdModPK;
	}



	
	public void setPartUsageProdModPK(PartUsageProdModPK partUsageProdModPK)
	{
		this.partUsageProdModPK = partUsageProdModPK;
	}



	public GPPart getGpPart()
	{
		return gpPart;
	}



	
	public void setGpPart(GPPart gpPart)
	{
		this.gpPart = gpPart;
	}



	public ProductVrsn getProductVrsn()
	{
		return productVrsn;
	}



	
	public void setProductVrsn(ProductVrsn productVrsn)
	{
		this.productVrsn = productVrsn;
	}



	/**
	 * String identifier kept separately from partUsageProdModPK; the two are not cross-checked.
	 */
	public String getPartUsageProdId()
	{
		return partUsageProdId;
	}



	
	public void setPartUsageProdId(String partUsageProdId)
	{
		this.partUsageProdId = partUsageProdId;
	}
		
}
