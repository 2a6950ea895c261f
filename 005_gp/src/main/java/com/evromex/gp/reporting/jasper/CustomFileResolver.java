/*
 * Resolves every file name JasperReports asks for to null, ignoring the name.
 */
package com.evromex.gp.reporting.jasper;

import java.io.File;

import net.sf.jasperreports.engine.util.FileResolver;

public class CustomFileResolver implements FileResolver {

	@Override
	public File resolveFile(String img) {
		return null;
	}

}
