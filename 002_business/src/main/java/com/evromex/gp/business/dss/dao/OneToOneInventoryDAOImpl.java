package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.dss.vo.OneToOneInventoryComparisonVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GPPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.hibernate.Query;

/**
 * Compares the part quantities loaded by two product versions, each read from the module contents
 * of its modules as of its own date: per part on the products tab, per part and stowage bay on the
 * stowage tab. partsNos, a comma separated list of part numbers, narrows the parts when given.
 */
@SuppressWarnings("unchecked")
public class OneToOneInventoryDAOImpl extends GenericHibernateDAOImpl<GPPart, Long> implements OneToOneInventoryDAO {

	public List<OneToOneInventoryComparisonVO> getOneToOneInventoryComparisonForProductsTab(
			SessionContext sessionContext, long product1Id, long product2Id,
			Date refDate, Date refDate2, String partsNos) {
		return compare(product1Id, product2Id, refDate, refDate2, partsNos, false);
	}

	public List<OneToOneInventoryComparisonVO> getOneToOneInventoryComparisonForStowageTab(
			SessionContext sessionContext, long product1Id, long product2Id,
			Date refDate, Date refDate2, String partsNos) {
		return compare(product1Id, product2Id, refDate, refDate2, partsNos, true);
	}

	/**
	 * Rows ordered by part number, then stowage bay; a part missing from one product shows 0 there.
	 */
	private List<OneToOneInventoryComparisonVO> compare(long product1Id, long product2Id, Date refDate,
			Date refDate2, String partsNos, boolean byStowageBay) {
		Map<String, OneToOneInventoryComparisonVO> rows = new TreeMap<String, OneToOneInventoryComparisonVO>();
		for (Object[] row : quantities(product1Id, refDate, partsNos)) {
			OneToOneInventoryComparisonVO vo = row(rows, row, byStowageBay);
			vo.setQtyinProduct1(vo.getQtyinProduct1() + ((Number) row[5]).longValue());
		}
		for (Object[] row : quantities(product2Id, refDate2, partsNos)) {
			OneToOneInventoryComparisonVO vo = row(rows, row, byStowageBay);
			vo.setQtyinProduct2(vo.getQtyinProduct2() + ((Number) row[5]).longValue());
		}
		if (!rows.isEmpty()) {
			List<Long> partIds = new ArrayList<Long>();
			for (OneToOneInventoryComparisonVO vo : rows.values()) {
				partIds.add(vo.getId());
			}
			// The latest part version gives the category and usage type.
			Query query = getSession().createQuery("select pv.gpPart.id, pc.partCategoryName, psu.partSectorUsageName "
					+ "from PartVrsn pv left join pv.partCategory pc left join pv.partSectorUsage psu "
					+ "where pv.gpPart.id in (:partIds) order by pv.effDate");
			query.setParameterList("partIds", partIds);
			for (Object[] part : (List<Object[]>) query.list()) {
				for (OneToOneInventoryComparisonVO vo : rows.values()) {
					if (vo.getId().equals(part[0])) {
						vo.setPartCategory((String) part[1]);
						vo.setUsageType((String) part[2]);
					}
				}
			}
		}
		return new ArrayList<OneToOneInventoryComparisonVO>(rows.values());
	}

	private OneToOneInventoryComparisonVO row(Map<String, OneToOneInventoryComparisonVO> rows, Object[] row,
			boolean byStowageBay) {
		String stowageBay = byStowageBay ? (String) row[4] : null;
		String key = row[1] + "\u0000" + (stowageBay == null ? "" : stowageBay) + "\u0000" + row[0];
		OneToOneInventoryComparisonVO vo = rows.get(key);
		if (vo == null) {
			vo = new OneToOneInventoryComparisonVO();
			vo.setId((Long) row[0]);
			vo.setPartNo((String) row[1]);
			vo.setPartName((String) row[2]);
			vo.setPartClassOfSvc((String) row[3]);
			vo.setStowageBay(stowageBay);
			rows.put(key, vo);
		}
		return vo;
	}

	/**
	 * Part id, number, name, class of service, stowage bay number and summed quantity of the
	 * product version's module contents in modules effective on the date (all modules when null).
	 */
	private List<Object[]> quantities(long productVrsnId, Date asOfDate, String partsNos) {
		StringBuilder hql = new StringBuilder("select p.id, p.gpPartNo, p.gpPartName, cos.abbr, sb.stowageBayNo, sum(mc.quantity) "
				+ "from ModuleContents mc join mc.gpPart p join mc.module m left join mc.moduleStowage ms "
				+ "left join ms.stowageBay sb left join mc.classOfSvc cos where m.productVrsn.id = :productVrsnId");
		if (asOfDate != null) {
			hql.append(" and m.effDate <= :asOfDate and (m.endDate is null or m.endDate >= :asOfDate)");
		}
		List<String> partNos = null;
		if (partsNos != null && partsNos.trim().length() > 0) {
			partNos = Arrays.asList(partsNos.trim().split("\\s*,\\s*"));
			hql.append(" and p.gpPartNo in (:partNos)");
		}
		hql.append(" group by p.id, p.gpPartNo, p.gpPartName, cos.abbr, sb.stowageBayNo");
		Query query = getSession().createQuery(hql.toString());
		query.setLong("productVrsnId", productVrsnId);
		if (asOfDate != null) {
			query.setTimestamp("asOfDate", asOfDate);
		}
		if (partNos != null) {
			query.setParameterList("partNos", partNos);
		}
		return query.list();
	}
}
