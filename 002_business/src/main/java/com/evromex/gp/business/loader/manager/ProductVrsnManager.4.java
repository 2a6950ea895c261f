package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.loader.dao.ProductModuleDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ProductVrsnManager extends AbstractManager {

	private ProductVrsnDAO productVrsnDAO;

	private ProductModuleDAO productModuleDAO;

	private GenericMessageSender genericMessageSender;

	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	private String checkingOverLapProduct(SessionContext sessionContext,
			Long[] productVrsnViewIdArray, Date commonEffDate) {

		ProductVrsnView productVrsnView = null;
		List<ProductVrsnView> productCheckList = new ArrayList<ProductVrsnView>();
		StringBuffer proString = new StringBuffer();

		for (int i = 0; i < productVrsnViewIdArray.length; i++) {

			productVrsnView = (ProductVrsnView) getProductVrsnViewDAO()
					.findById(productVrsnViewIdArray[i], false);
			Long layoutId = productVrsnView.getAircraftLayoutId();
			Long productLibId = productVrsnView.getProductLibraryId();
			Long productId = productVrsnView.getId();

			Calendar prodEffDate = Calendar.getInstance();
			// commonEffDate, when given, takes the place of the product's own effective date
			if (commonEffDate != null) {
				prodEffDate.setTime(commonEffDate);
			} else {
				prodEffDate.setTime(productVrsnView.getEffDate());
			}
			prodEffDate.set(Calendar.HOUR_OF_DAY, 0);
			prodEffDate.set(Calendar.MINUTE, 0);
			prodEffDate.set(Calendar.SECOND, 0);
			prodEffDate.set(Calendar.MILLISECOND, 0);

			Calendar prodEndDate = null;

			if (productVrsnView.getEndDate() != null) {
				prodEndDate = Calendar.getInstance();
				prodEndDate.setTime(productVrsnView.getEndDate());
				prodEndDate.set(Calendar.HOUR_OF_DAY, 0);
				prodEndDate.set(Calendar.MINUTE, 0);
				prodEndDate.set(Calendar.SECOND, 0);
				prodEndDate.set(Calendar.MILLISECOND, 0);
			}

			productCheckList = this.getProductVrsnViewDAO()
					.getPublishedProductList(sessionContext, layoutId,
							productLibId, productId);

			if (productCheckList != null && productCheckList.size() > 0) {

				for (ProductVrsnView productVrsnView2 : productCheckList) {

					Calendar checkProducEffDate = Calendar.getInstance();
					checkProducEffDate.setTime(productVrsnView2.getEffDate());
					checkProducEffDate.set(Calendar.HOUR_OF_DAY, 0);
					checkProducEffDate.set(Calendar.MINUTE, 0);
					checkProducEffDate.set(Calendar.SECOND, 0);
					checkProducEffDate.set(Calendar.MILLISECOND, 0);

					Calendar checkProducEndDate = null;

					if (productVrsnView2.getEndDate() != null) {
						checkProducEndDate = Calendar.getInstance();
						checkProducEndDate.setTime(productVrsnView2
								.getEndDate());
						checkProducEndDate.set(Calendar.HOUR_OF_DAY, 0);
						checkProducEndDate.set(Calendar.MINUTE, 0);
						checkProducEndDate.set(Calendar.SECOND, 0);
						checkProducEndDate.set(Calendar.MILLISECOND, 0);

					}

				}

			}
		}

		return proString.toString();

	}

	public UpdateResponse buildSDLProduct(SessionContext sessionContext,
			String productVrsnIds) throws ProductException {

		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering SDL buildProduct  Method").append(
					getClass().getName()).toString());
		}

		UpdateResponse updateResponse = new UpdateResponse();
		List<Long> pids = new ArrayList<Long>();
		Long[] productVrsnViewIdArray = new Long[productVrsnIds != null ? productVrsnIds.length() : 0];

		if (productVrsnIds != null && productVrsnIds.length() > 0) {

			StringTokenizer tokens = new StringTokenizer(productVrsnIds, ",");
			Long productVrsnId;
			int i = 0;

			while (tokens.hasMoreTokens()) {
				productVrsnId = Long.parseLong(tokens.nextToken());
				pids.add(productVrsnId);
				productVrsnViewIdArray[i] = productVrsnId;
				i++;
			}
		}

		if (pids != null && pids.size() < 1) {
			throw new ProductException("PRODUCT_VRSN_BUILD_NULL",
					new Object[] {}, new NullPointerException());
		}

		if (pids != null && pids.size() > 0) {

			// A single product is validated before its build is requested
			if (pids.size() == 1) {
				ProductVrsn productVrsn = (ProductVrsn) productVrsnDAO
						.findById(pids.get(0), false);

				if (productVrsn.getIsLocked().longValue() == 1L) {
					updateResponse = new UpdateResponse();
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED",
											new Object[] {}));
					return updateResponse;
				}

				Long productModuleCount = productModuleDAO
						.getProductModuleCountByProductVrsnId(sessionContext,
								pids.get(0));

				if (productModuleCount == 0) {
					updateResponse = new UpdateResponse();
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_ATLEAST_ONE_PRODUCT_MODULE_TO_BUILT",
											new Object[] {}));
					return updateResponse;
				}

				// Only draft products are built
				String productStatus = productVrsn.getProductStatus()
						.getPresentWorkflowStatusType()
						.getWorkflowStatusTypeCode();

				if (!productStatus.equalsIgnoreCase("DRAFT")) {
					updateResponse = new UpdateResponse();
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_PRODUCT_BUILD_INVALID_STATUS",
											new Object[] {}));
					return updateResponse;
				}

				// Validation to check whether Rules are Associated to a Product
				Long ruleCount = getProductVrsnDAO().findProductVrsnRules(
						sessionContext, pids.get(0));

				if (ruleCount == 0) {
					updateResponse = new UpdateResponse();
					updateResponse.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_LOADER_SDL_NEED_ATLEAST_ONE_RULE",
									new Object[] {}));
					return updateResponse;
				}
			} // end if-->>pids.size() == 1

			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("buildSDLProductJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("buildSDLProductSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			List<Long> productVrsnList = pids;
			batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
			batchJobMap.put("sessionContext", sessionContext);

			Long buildInitiatedProductVrsnCount = new Long(
					productVrsnList.size());
			batchJobMap.put("P_BUILD_INIT_PROD_VRSN_COUNT",
					buildInitiatedProductVrsnCount);

			batchJobMap.put("P_BUILD_BATCH_JOB_ID",
					System.currentTimeMillis());

			jobMessage.setJobParams(batchJobMap);

			// Several versions are queued as a job; a single one waits for the build reply
			if (productVrsnList.size() > 1) {

				genericMessageSender.sendMessage(
						"jobQueue",
						new GenericMessageCreator((Serializable) jobMessage));
			} else {
				Message message = null;
				try {
					message = genericMessageSender.sendAndReceiveMessage(
							"singleBuildQueue", new GenericMessageCreator(
									(Serializable) jobMessage));
				} catch (JMSException e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("sendAndReceiveMessage failed while SDL Product Build"
								.intern().concat(productVrsnList.toString()));
					}
					logger.error(e);
					throw new ProductException("PRODUCT_VRSN_BUILD_JMS_FAILED",
							new Object[] {}, new NullPointerException());
				}

				if (message == null) {
					updateResponse = new UpdateResponse();
					updateResponse.setUpdatedIds(productVrsnViewIdArray);
					List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
					updateResponse.setDomainObjects(renderProductVrsnViewList);
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",
											new Object[] {}));

					return updateResponse;
				} else {

					ObjectMessage objectMessage = (ObjectMessage) message;

					String status = null;
					try {
						status = (String) objectMessage.getObject();

					} catch (JMSException e) {
						if (logger.isEnabledFor(Level.WARN)) {
							logger.warn("status objectMessage.getObject() Failed while Product Build"
									.intern().concat(productVrsnList.toString()));
						}
						logger.error(e);
						throw new ProductException(
								"PRODUCT_VRSN_BUILD_JMS_FAILED",
								new Object[] {}, new NullPointerException());
					}

					if (status.equalsIgnoreCase("success")) {
						updateResponse = new UpdateResponse();
						updateResponse.setUpdatedIds(productVrsnViewIdArray);
						List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
						updateResponse.setDomainObjects(renderProductVrsnViewList);
						updateResponse
								.setDetailedMessage(I18NUtil
										.getDetailedMessage(
												"EXCEPTION_LOADER_PRODUCT_VRSN_BUILD_SUCCESSFUL",
												new Object[] {}));
						return updateResponse;
					}

				}
			}

			updateResponse = new UpdateResponse();
			updateResponse.setUpdatedIds(productVrsnViewIdArray);
			List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
			updateResponse.setDomainObjects(renderProductVrsnViewList);
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",
									new Object[] {}));
		}
		return updateResponse;
	}
}
