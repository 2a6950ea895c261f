/*
 * Response of type "delete" that reports which ids were deleted, which were not, which are
 * dependent, and the class name of the domain object involved. The type comes from the no-arg
 * constructor.
 */
package com.evromex.gp.core;

public class DeleteResponse extends GenericResponse {

	private Long[] deletedIds;

	private Long[] undeletedIds;
        private Long[] dependentIds;
	private String domainObjectName;

	public DeleteResponse(Class clazz) {
		// Chains to the no-arg constructor first so the type is set to "delete" before the class
		// name is stored; a null clazz throws here.
		this();
		this.domainObjectName = clazz.getName();
	}

	public DeleteResponse() {
		this.setType("delete");
	}

	public Long[] getDeletedIds() {
		return deletedIds;
	}

	public void setDeletedIds(Long[] deletedIds) {
		this.deletedIds = deletedIds;
	}

	public String getDomainObjectName() {
		return domainObjectName;
	}

	public void setDomainObjectName(String domainObjectName) {
		this.domainObjectName = domainObjectName;
	}

	public Long[] getUndeletedIds() {
		return undeletedIds;
	}

	public void setUndeletedIds(Long[] undeletedIds) {
		this.undeletedIds = undeletedIds;
	}

        /**
         * Overrides accessors declared in GenericResponse and keeps the ids in this class's own
         * field.
         */
        @Override
        public Long[] getDependentIds() {
            return dependentIds;
        }

        @Override
        public void setDependentIds(Long[] dependentIds) {
            this.dependentIds = dependentIds;
        }

}
