package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.model.party.Carrier;

import java.io.OutputStream;
import java.sql.Connection;
import java.util.Map;

import org.springframework.transaction.PlatformTransactionManager;

/**
 * This interface defines how you must implement a renderer.
 */
public interface ReportRenderer {

	/**
	 * Render the output to the OutputStream provided.
	 * 
	 * @param reportTemplate
	 * @param con
	 * @param carrier
	 * @param sessionContext
	 * @param parameters
	 * @param transactionManager
	 * @param os
	 * @throws ReportException
	 */
	public void render(final ReportTemplate reportTemplate,
			final Connection con, final Carrier carrier,
			final SessionContext sessionContext,
			final Map<String, Object> parameters,
			final PlatformTransactionManager transactionManager,
			final OutputStream os) throws ReportException;

	/**
	 * Defines the parameters that this renderer uses.
	 * 
	 * @return
	 */
	public String[] customParameter();

}
