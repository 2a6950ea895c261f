/*
 * Raw SQL fragments and parameterised queries used by other code. The fields are not final, so
 * they are not inlined as constants: callers read them at run time, and any code can reassign
 * them.
 */
package com.evromex.gp.business.common.util;

public class SqlQueryConstants {

	/**
	 * The first three queries end in "=", so the caller appends the id value to make a complete
	 * statement.
	 */
	public static String FIND_MAX_BASE_WEIGHT_FOR_STOWAGE_TYPE ="Select max(weight) from Module_Stowage ms where ms.stowage_bay_id =";
	public static String FIND_MAX_SPACE_FOR_STOWAGE_TYPE 	   ="Select max(used_space) from Module_Stowage ms where ms.stowage_bay_id =";
	public static String FIND_MAX_WEIGHT_FOR_GALLEY  		   ="Select max(galley_weight) from Module_Galley where galley_id =";	
	/**
	 * Three placeholders, bound in order: product version id, workflow type id, carrier id. A type
	 * code containing DRAFT anywhere is excluded by the LIKE pattern.
	 */
	public static String FIND_MAX_COUNT_FOR_NONDRAFTPRODUCTS   ="select * from product_vrsn where product_vrsn_id = ? and Product_status_id in (select workflow_status_id from workflow_status where present_workflow_status_typ_id in (select workflow_status_id from workflow_type where workflow_type_code not like '%DRAFT%' and workflow_type_id = ? and carrier_id = ?))";
	/**
	 * Returns one row with the earliest and latest non-null eff_date over modules whose contents
	 * include the part id appended after the final "=".
	 */
	public static String FIND_MAX_MIN_EFFDATE 				   ="  select min(ms.eff_date), max(ms.eff_date) from module ms ,module_contents mc where ms.module_id = mc.module_id and ms.eff_date is not null and mc.gp_part_id = ";	
	/**
	 * The pieces are joined with no separator, so the spaces and commas at each join must be kept.
	 * The single placeholder takes the stowage type rule id.
	 */
	public static String GET_CONTENTS_BY_STOWAGETYPERULE 	   ="select * from module_contents mc where exists (select module_stowage_id from module_stowage ms," +
																"stowage_bay_rule sbr,GP_part gp,stowage_type_rule str where ms.stowage_bay_id = sbr.stowage_bay_id" +
																" and sbr.stowage_type_rule_id = str.stowage_type_rule_id and mc.module_stowage_id = ms.module_stowage_id and " +
																"gp.container_type_id = str.container_type_id and mc.gp_part_id = gp.gp_part_id and str.stowage_type_rule_id =?)";
		
}
