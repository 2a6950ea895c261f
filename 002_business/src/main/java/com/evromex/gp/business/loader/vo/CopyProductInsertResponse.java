/*
 * Subclasses InsertResponse without adding members, so it behaves exactly as its parent.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.core.InsertResponse;

public class CopyProductInsertResponse extends InsertResponse {
}
