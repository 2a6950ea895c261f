/*
 * Manages Jasper list records by forwarding each call to one JasperListDAO. Lookup by id and
 * listing run in read-only transactions, while save-or-update and delete by id run in read-write
 * ones.
 */
package com.evromex.gp.reporting.manager.impl;

import com.evromex.gp.reporting.dao.JasperListDAO;
import com.evromex.gp.reporting.entity.persistent.ReportJasperList;
import com.evromex.gp.reporting.manager.ReportJasperManager;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public class ReportJasperManagerImpl implements ReportJasperManager {

	/**
	 * For the class-based transaction proxy, which calls a no-argument constructor.
	 */
	protected ReportJasperManagerImpl() {
		this(null);
	}

	public ReportJasperManagerImpl(JasperListDAO jasperListDAO) {
		this.jasperListDAO = jasperListDAO;
	}

	@Override
	@Transactional(readOnly = true)
	public ReportJasperList getReportJasperList(Long id) {
		return jasperListDAO.findById(id);
	}

	@Override
	@Transactional(readOnly = false)
	public ReportJasperList saveReportJasperList(ReportJasperList jasperList) {
		return jasperListDAO.saveOrUpdate(jasperList);
	}

	@Override
	@Transactional(readOnly = true)
	public List<ReportJasperList> listAllJasperLists() {
		return jasperListDAO.findAll();
	}

	@Override
	@Transactional(readOnly = false)
	public void delete(Long id) {
		jasperListDAO.deleteById(id);
	}

	/**
	 * Declared after the methods but final, so the constructor sets it exactly once; the
	 * no-argument constructor leaves it null.
	 */
	private final JasperListDAO jasperListDAO;

}
