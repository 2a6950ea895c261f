-- System preferences the jobs read by key and can't do without, with the value their own branches name.
INSERT INTO SYSTEM_PREFERENCE (SYSTEM_PREFERENCE_ID, VERSION_ID, SYSTEM_PREF_KEY, SYSTEM_PREF_VALUE)
	SELECT NEXT VALUE FOR HIBERNATE_SEQUENCE, 0, K, V FROM (VALUES
		('DESIGNER_COPY_AIRCRAFTLAYOUT_PROCESS', 'hibernate'),
		('ContainerCodeTemplate', '{ContainerType,5}{-}{%%%%}'),
		('SoftDeleteProductVrsn', 'true'),
		('PRODUCT_WORKFLOW_IN_USE', 'false'),
		('CONTAINER_WORKFLOW_IN_USE', 'false'),
		('UPDATE_GALLEY_SVG', 'false'),
		('StandardUOM', 'GRAM')) AS P(K, V);;
