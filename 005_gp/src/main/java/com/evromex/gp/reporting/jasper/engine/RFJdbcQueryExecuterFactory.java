/*
 * Query executer factory that, before creating each RFJdbcQueryExecuter, passes the report's JDBC
 * connection to every parameter value implementing JasperServiceRequiresSqlConnection, such as
 * ReportDetailServiceDesignTimeImpl. Those services then run their own list queries on the same
 * connection as the report. The parameters map itself is passed on unchanged.
 */
package com.evromex.gp.reporting.jasper.engine;

import com.evromex.gp.reporting.jasper.JasperServiceRequiresSqlConnection;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.sql.Connection;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataset;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRValueParameter;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.query.JRJdbcQueryExecuterFactory;
import net.sf.jasperreports.engine.query.JRQueryExecuter;

import org.apache.commons.logging.Log;

public class RFJdbcQueryExecuterFactory extends JRJdbcQueryExecuterFactory {
	private static final Log LOGGER = ReportLogFactory.getLog(RFJdbcQueryExecuterFactory.class);
			
	public JRQueryExecuter createQueryExecuter(JasperReportsContext jasperReportsContext, JRDataset dataset,
			Map<String, ? extends JRValueParameter> parameters) throws JRException {
		
		// The parameters must include REPORT_CONNECTION, and its value is cast to Connection.
		JRValueParameter conParam = parameters.get("REPORT_CONNECTION");
		Connection conn = (Connection) conParam.getValue();
		
		for(Map.Entry<String, ? extends JRValueParameter> entry : parameters.entrySet()) {
			JRValueParameter param = entry.getValue();
			
			// Null parameter entries are skipped. Every matching value receives the same
			// connection object, which is null when REPORT_CONNECTION holds no value.
			if(param != null) {
				if(param.getValue() instanceof JasperServiceRequiresSqlConnection) {
					LOGGER.debug(new StringBuilder("Setting connection for ").append(entry.getKey()).toString());
					((JasperServiceRequiresSqlConnection) param.getValue()).setSqlConnection(conn);
				}
			}
		}
		
		return new RFJdbcQueryExecuter(jasperReportsContext, dataset, parameters);
	}

}
