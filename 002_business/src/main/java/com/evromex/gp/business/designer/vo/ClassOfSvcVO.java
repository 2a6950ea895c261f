/*
 * Adds no members; all state comes from GenericDesignerVO.
 */
package com.evromex.gp.business.designer.vo;

public class ClassOfSvcVO extends GenericDesignerVO {
}
