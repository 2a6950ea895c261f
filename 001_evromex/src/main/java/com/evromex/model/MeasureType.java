package com.evromex.model;

import com.evromex.framework.model.DomainModel;

/**
 * What a unit of measure measures (weight, volume, ...), known by its id.
 */
public class MeasureType extends DomainModel {

	private static final long serialVersionUID = 1L;

}
