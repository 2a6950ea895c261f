package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.ProductWorkflowLog;
import com.evromex.gp.domain.WorkflowStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ProductVrsnManager extends AbstractManager {
	private GenericMessageSender genericMessageSender;
	private CarrierPreferenceDAO carrierPreferenceDAO;

	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	/**
	 * This method publishes the product versions.
	 * 
	 * @return UpdateResponse
	 * @throws LoaderException
	 */
	public UpdateResponse publishProductVersions(SessionContext sessionContext,
			Long productVrsnViewIdArray[], Date commonEffDate,
			boolean fromWorkflow, String fromWorkflowStatus[],
			String workflowNote[]) throws LoaderException {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  publishProductVersions  Method").append(
					getClass().getName()).toString());
		}
		UpdateResponse updateResponse = null;
		Long[] publishedPVIds = new Long[productVrsnViewIdArray.length];
		int index = 0;
		ProductVrsn productVrsnView = null;
		int exDateIssue = 0;
		int invalidCommonEffDate = 0;
		String publicationId = null;
		String productWorkflowEnabled = "false";
		boolean commonEffDateUpdated = false;
		ProductWorkflowLog productworkflowLog = new ProductWorkflowLog();
		List<Long> effectedCntrs = new ArrayList<Long>();
		CarrierPreference carrierPreference = carrierPreferenceDAO
				.findCarrierPreferenceByKey(sessionContext,
						"MaxProdVrsnsSyncPublish");
		// A non-numeric preference value makes parseInt throw NumberFormatException.
		int productCount = Integer.parseInt(carrierPreference
				.getCarrierPrefValue());
		JobMessage jobMessage = null;
		Map<String, Object> batchJobMap = null;
		// A null or empty id array is rejected before any lookup.
		if (productVrsnViewIdArray == null
				|| productVrsnViewIdArray.length < 1) {
			throw new LoaderException("PRODUCT_VRSN_INVALID_OBJECT",
					new Object[] {}, new NullPointerException());
		}

		// The preference is read only outside the workflow. If it cannot be read, it stays "false"
		// and publishing proceeds.
		if (!fromWorkflow) {
			try {
				productWorkflowEnabled = (String) getPreferenceManager()
						.findPreference(sessionContext).getPreferenceValue(
								"PRODUCT_WORKFLOW_IN_USE");

			} catch (GenericBusinessException prefEx) {
				if (logger.isEnabledFor(Level.ERROR)) {
					logger.error("Failed to fetch findPreference By"
							.intern().concat(
									"PRODUCT_WORKFLOW_IN_USE"));
				}
			}
		}
		// While product workflow is in use, direct publishing is refused; publishing must come
		// through the workflow.
		if (productWorkflowEnabled
				.equalsIgnoreCase("true")) {
			throw new LoaderException("PRODUCT_WORKFLOW_IS_ENABLE_FAILED",
					new Object[] {});
		}

		boolean autoCreate = false;
		boolean autoCreatExist = false;
		Long dateGap = 0L;
		boolean autoSdlProductCreate = false;
		autoCreate = checkAutoCreateProductRequired(sessionContext);
		autoCreatExist = checkAutoCreateProductExist(sessionContext);
		dateGap = getDateGapforAutoCreateProduct(sessionContext);
		autoSdlProductCreate = checkAutoSDLCreateProductRequired(sessionContext);

		WorkflowStatus publishWorkflowStatus = null;
		try {
            publishWorkflowStatus = getWorkflowStatusDAO()
                    .findPublishWorkflowStatus(sessionContext, "PRODUCT",
                            "PUBLISHED");
        } catch (Exception statusEx) {
            if (logger.isEnabledFor(Level.WARN)) {
                logger.warn("Failed to fetch findPublishWorkflowStatus for"
                        .intern().concat("PRODUCT"));
            }
            logger.error(statusEx);
        }
		// Batches larger than the carrier preference "MaxProdVrsnsSyncPublish" go to
		// "publishProductQueue" as a split job and return at once with no domain objects. If
		// sending fails, the exception is logged and the whole batch is published synchronously
		// below.
		if (productVrsnViewIdArray.length > productCount) {
			jobMessage = new JobMessageImpl();
			jobMessage.setJobName("publishProductJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage
					.setJobSplitterName("publishProductSplitter");
			// Create an HashMap, store the parameters for the job and set it
			// to jobMessage
			batchJobMap = new HashMap<String, Object>();
			List productVrsnList = Arrays.asList(productVrsnViewIdArray);
			batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
			batchJobMap.put("sessionContext", sessionContext);
			batchJobMap.put("PUBLISH_WORKFLOW_STATUS", publishWorkflowStatus
					.getId());
			// Boolean flags travel in the job map as 1L or 0L.
			batchJobMap.put("FROM_WORKFLOW", fromWorkflow ? 1L : 0L);
			batchJobMap.put("WORKFLOW_NOTE", workflowNote);
			batchJobMap.put("FROM_WORKFLOW_STATUS", fromWorkflowStatus);
			batchJobMap.put("AUTO_CREATE", autoCreate ? 1L : 0L);
			batchJobMap.put("SDL_AUTO_CREATE", autoSdlProductCreate ? 1L : 0L);
			batchJobMap.put("DATE_GAP", dateGap);
			batchJobMap.put("COMMON_EFF_DATE", commonEffDate);
			batchJobMap.put("AUTO_CREATE_EXIST", autoCreatExist ? 1L : 0L);

			jobMessage.setJobParams(batchJobMap);
			try {
				genericMessageSender.sendMessage(
						"publishProductQueue",
						new GenericMessageCreator((Serializable) jobMessage));
				updateResponse = new UpdateResponse();
				updateResponse.setUpdatedIds(productVrsnViewIdArray);
				List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
				updateResponse.setDomainObjects(renderProductVrsnViewList);
				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_PUBLISH_SUCCESSFUL",
										new Object[] {}));
				return updateResponse;
			} catch (Exception e) {
				logger.error(e);
				logger.info("JMS EXCEPTION -> **** PUBLISHING SYNCRONOUSLY ***");
				e.printStackTrace();
			}
		}
		// Publish the products one by one.

		int lockFalg = 0;
		int nonBuildFalg = 0;
		int rebuildRequired = 0;
		int publishFalg = 0;

		for (int i = 0; i < productVrsnViewIdArray.length; i++) {
			Date newEndDate = null;
			ProductVrsn exUpdateProduct = null;
			ProductVrsnView nextProductVrsn = null;
			ProductVrsnView productVrsnWithSameEffDate = null;
			boolean exProductDateFailFalg = false;
			boolean prvPrdEndDateUpdated = false;
			boolean updateprd = true;
			Date alEndDate = null;
			// Truncated to midnight so day comparisons ignore time. The truncated value is kept
			// for later iterations, where truncating again changes nothing.
			if (commonEffDate != null) {
				Calendar commonEffDateCal = Calendar.getInstance();
				commonEffDateCal.setTime(commonEffDate);
				commonEffDateCal.set(Calendar.HOUR_OF_DAY, 0);
				commonEffDateCal.set(Calendar.MINUTE, 0);
				commonEffDateCal.set(Calendar.SECOND, 0);
				commonEffDateCal.set(Calendar.MILLISECOND, 0);
				commonEffDate = commonEffDateCal.getTime();
			}
			productVrsnView = (ProductVrsn) getProductVrsnDAO().findById(
					productVrsnViewIdArray[i], false);
			alEndDate = productVrsnView.getAircraftLayout().getEndDate();
			// A version is rejected when its aircraft layout ends before the common effective
			// date.
			if (commonEffDate != null
					&& alEndDate != null
					&& DateUtil.compareDateWithoutTime(alEndDate,
							commonEffDate) < 0) {
				invalidCommonEffDate++;
				continue;
			}

			// Each skip increments exactly one counter, checked in this order: locked, never
			// built, changed since build, already published. The checks after the loop depend on
			// these counts.
			if (productVrsnView.getIsLocked() != 0L) {
				lockFalg++;
				continue;
			}
			if (productVrsnView.getBuildDate() == null) {
				nonBuildFalg++;
				continue;
			}
			if (productVrsnView.getBuildDate() != null
					&& productVrsnView.getIsChanged() != null
					&& productVrsnView.getIsChanged() == 1L) {
				rebuildRequired++;
				continue;
			}
			Long fromStatusId = productVrsnView.getProductStatus().getId();
			String fromStatus = null;
			if (Objects.equals(fromStatusId, publishWorkflowStatus.getId())) {
				fromStatus = "PUBLISHED";
				publishFalg++;
				continue;
			}
			ProductVrsnView publiProductVrsnView = (ProductVrsnView) getProductVrsnViewDAO()
					.getById(productVrsnView.getId());
			ProductVrsnView exTestProductVrsnView = null;
			nextProductVrsn = null;
			productVrsnWithSameEffDate = null;
			prvPrdEndDateUpdated = false;
			Calendar nextProdEffDate = null;
			// Another published product with the same layout, library and effective date blocks
			// this version. The effective date checked is the common one when given, else the
			// version's own.
			if (commonEffDate == null) {
				productVrsnWithSameEffDate = getProductVrsnViewDAO()
						.getPublishedProductByEffDate(
								sessionContext,
								publiProductVrsnView.getAircraftLayoutId(),
								publiProductVrsnView.getProductLibraryId(),
								publiProductVrsnView.getEffDate());
			} else {
				productVrsnWithSameEffDate = getProductVrsnViewDAO()
						.getPublishedProductByEffDate(
								sessionContext,
								publiProductVrsnView.getAircraftLayoutId(),
								publiProductVrsnView.getProductLibraryId(),
								commonEffDate);
			}
			if (productVrsnWithSameEffDate != null) {
				exProductDateFailFalg = true;
				updateprd = false;
			}
			if (!Objects.equals(publiProductVrsnView.getProductStatusId(), publishWorkflowStatus
					.getId()) && updateprd) {
				Calendar prodEffDate = Calendar.getInstance();
				if (commonEffDate != null) {
					prodEffDate.setTime(commonEffDate);
				} else {
					prodEffDate.setTime(publiProductVrsnView.getEffDate());
				}
				// Looks up the published product in force before the new effective date for the
				// same aircraft layout and product library. If it is a different product, its end
				// date is moved to the day before; a new effective date of 10 Mar ends it on 9
				// Mar.
				if (commonEffDate != null) {
					exTestProductVrsnView = getProductVrsnViewDAO()
							.getPrevPublishedProduct(
									sessionContext,
									publiProductVrsnView.getAircraftLayoutId(),
									publiProductVrsnView.getProductLibraryId(),
									commonEffDate);
				} else {
					exTestProductVrsnView = getProductVrsnViewDAO()
							.getPrevPublishedProduct(
									sessionContext,
									publiProductVrsnView.getAircraftLayoutId(),
									publiProductVrsnView.getProductLibraryId(),
									publiProductVrsnView.getEffDate());
				}
				if (exTestProductVrsnView != null
						&& !Objects.equals(exTestProductVrsnView.getId(), publiProductVrsnView
								.getId())) {

					prodEffDate.set(Calendar.HOUR_OF_DAY, 0);
					prodEffDate.set(Calendar.MINUTE, 0);
					prodEffDate.set(Calendar.SECOND, 0);
					prodEffDate.set(Calendar.MILLISECOND, 0);
					exUpdateProduct = (ProductVrsn) getProductVrsnDAO()
							.getById(exTestProductVrsnView.getId());
					prvPrdEndDateUpdated = false;
					// The four end-date clauses cover every null combination, so this branch runs
					// whenever no common effective date is given. The dates compared are this
					// version's own.
					if (commonEffDate == null
							&& ((publiProductVrsnView.getEndDate() == null && exUpdateProduct
									.getEndDate() == null)
									|| (exUpdateProduct.getEndDate() != null && publiProductVrsnView
											.getEndDate() == null)
									|| (publiProductVrsnView.getEndDate() != null && exUpdateProduct
											.getEndDate() != null)
									|| (exUpdateProduct.getEndDate() == null && publiProductVrsnView
											.getEndDate() != null))) {
						if (((exUpdateProduct.getEndDate() == null && DateUtil
								.compareDateWithoutTime(publiProductVrsnView
										.getEffDate(), exUpdateProduct
										.getEffDate()) > 0)
								|| (DateUtil
										.compareDateWithoutTime(exUpdateProduct
												.getEndDate(),
												publiProductVrsnView
														.getEffDate()) >= 0))) {
							prodEffDate.add(Calendar.DATE, -1);
							newEndDate = prodEffDate.getTime();
							// The moved end date must be today or later and not before the
							// previous product's own effective date. The previous product must
							// also still be running after today: if it has an end date, that date
							// is after today; if it has none, the new effective date is after
							// today. Otherwise this version fails on dates.
							if ((DateUtil.compareDateWithoutTime(newEndDate,
									DateUtil.getDate()) >= 0)
									&& (DateUtil.compareDateWithoutTime(
											newEndDate, exUpdateProduct
													.getEffDate()) >= 0)
									&& ((exUpdateProduct.getEndDate() == null && DateUtil
											.compareDateWithoutTime(
													publiProductVrsnView
															.getEffDate(),
													DateUtil.getDate()) > 0) || (exUpdateProduct
											.getEndDate() != null && DateUtil
											.compareDateWithoutTime(
													exUpdateProduct.getEndDate(),
													DateUtil.getDate()) > 0))) {
								exUpdateProduct.setEndDate(newEndDate);
								exProductDateFailFalg = false;
								updateprd = true;
								prvPrdEndDateUpdated = true;
							} else {
								exProductDateFailFalg = true;
								updateprd = false;
							}
						}
					} else {
						// Same test as the branch above, but measured against the common effective
						// date instead of this version's own date.
						if (commonEffDate != null
								&& ((publiProductVrsnView.getEndDate() == null && exUpdateProduct
										.getEndDate() == null)
										|| (exUpdateProduct.getEndDate() != null && publiProductVrsnView
												.getEndDate() == null)
										|| (publiProductVrsnView.getEndDate() != null && exUpdateProduct
												.getEndDate() != null) || (exUpdateProduct
										.getEndDate() == null && publiProductVrsnView
										.getEndDate() != null))) {
							if ((exUpdateProduct.getEndDate() == null && DateUtil
									.compareDateWithoutTime(commonEffDate,
											exUpdateProduct.getEffDate()) > 0)
									|| (DateUtil.compareDateWithoutTime(
											exUpdateProduct.getEndDate(),
											commonEffDate) >= 0)) {
								prodEffDate.add(Calendar.DATE, -1);
								newEndDate = prodEffDate.getTime();
								if ((DateUtil.compareDateWithoutTime(newEndDate,
										DateUtil.getDate()) >= 0)
										&& (DateUtil.compareDateWithoutTime(
												newEndDate, exUpdateProduct
														.getEffDate()) >= 0)
										&& ((exUpdateProduct.getEndDate() == null && DateUtil
												.compareDateWithoutTime(
														commonEffDate,
														DateUtil.getDate()) > 0) || (exUpdateProduct
												.getEndDate() != null && DateUtil
												.compareDateWithoutTime(
														exUpdateProduct
																.getEndDate(),
														DateUtil.getDate()) > 0))) {
									exUpdateProduct.setEndDate(newEndDate);
									exProductDateFailFalg = false;
									updateprd = true;
									prvPrdEndDateUpdated = true;
								} else {
									exProductDateFailFalg = true;
									updateprd = false;
								}
							}
						}
					}
				}
				if (!exProductDateFailFalg) {
					if (commonEffDate == null) {
						nextProductVrsn = getProductVrsnViewDAO()
								.getNextPublishedProduct(
										sessionContext,
										publiProductVrsnView
												.getAircraftLayoutId(),
										publiProductVrsnView
												.getProductLibraryId(),
										publiProductVrsnView.getEffDate());
					} else {
						nextProductVrsn = getProductVrsnViewDAO()
								.getNextPublishedProduct(
										sessionContext,
										publiProductVrsnView
												.getAircraftLayoutId(),
										publiProductVrsnView
												.getProductLibraryId(),
										commonEffDate);
					}
				}

				// When a later published product exists, this version is closed one day before it
				// starts; a next product effective 20 Apr gives an end date of 19 Apr. That end
				// date must not be before today or before this version's own (or the common)
				// effective date, else the version is not published.
				if (nextProductVrsn != null
						&& !Objects.equals(nextProductVrsn.getId(), publiProductVrsnView
								.getId())) {
					nextProdEffDate = Calendar.getInstance();
					nextProdEffDate.setTime(nextProductVrsn.getEffDate());

					nextProdEffDate.set(Calendar.HOUR_OF_DAY, 0);
					nextProdEffDate.set(Calendar.MINUTE, 0);
					nextProdEffDate.set(Calendar.SECOND, 0);
					nextProdEffDate.set(Calendar.MILLISECOND, 0);
					if (publiProductVrsnView.getEndDate() == null
							|| DateUtil.compareDateWithoutTime(
									publiProductVrsnView.getEndDate(),
									nextProductVrsn.getEffDate()) >= 0
							|| (commonEffDate != null && (DateUtil
									.compareDateWithoutTime(commonEffDate,
											publiProductVrsnView.getEndDate()) > 0))
							|| (commonEffDate == null && (DateUtil
									.compareDateWithoutTime(
											publiProductVrsnView.getEffDate(),
											publiProductVrsnView.getEndDate()) > 0))) {
						nextProdEffDate.add(Calendar.DATE, -1);
						if (commonEffDate != null) {

							if ((DateUtil.compareDateWithoutTime(
									nextProdEffDate.getTime(), DateUtil
											.getDate()) >= 0)
									&& (DateUtil.compareDateWithoutTime(
											nextProdEffDate.getTime(),
											commonEffDate) >= 0)) {
								productVrsnView.setEndDate(nextProdEffDate
										.getTime());
							} else {
								exProductDateFailFalg = true;
								updateprd = false;
							}
						} else {
							if (((DateUtil.compareDateWithoutTime(nextProdEffDate
									.getTime(), DateUtil.getDate()) >= 0) && (DateUtil
									.compareDateWithoutTime(nextProdEffDate
											.getTime(),
											publiProductVrsnView.getEffDate()) >= 0))) {
								productVrsnView.setEndDate(nextProdEffDate
										.getTime());
							} else {
								exProductDateFailFalg = true;
								updateprd = false;
							}
						}
					}
				} else {
					// With no later product and a common date, the version runs from the common
					// date to the aircraft layout's end date.
					if (commonEffDate != null && nextProductVrsn == null
							&& !exProductDateFailFalg) {
						productVrsnView.setEffDate(commonEffDate);
						productVrsnView.setEndDate(alEndDate);
						exProductDateFailFalg = false;
						updateprd = true;
					}
				}
			}
			if (!exProductDateFailFalg && updateprd) {
				if (fromWorkflow) {
					productworkflowLog.setToWorkflowStatus(publishWorkflowStatus);
					WorkflowStatus productWorkflowStatus = (WorkflowStatus) getWorkflowStatusDAO()
							.findById(productVrsnView.getProductStatus().getId(), false);
					fromStatus = productWorkflowStatus.getPresentWorkflowStatusType().
	                        getWorkflowStatusTypeCode();
					productworkflowLog.setFromWorkflowStatus(productWorkflowStatus);
					productworkflowLog.setProductVrsn(productVrsnView);
					productworkflowLog.setStatusChangeDate(DateUtil.getDate());
					// When fromWorkflow is true, fromWorkflowStatus and workflowNote are indexed
					// in step with the id array and need an entry for each id.
					productworkflowLog.setStatusChangeDesc(workflowNote[i]);
				} 
				productVrsnView.setProductStatus(publishWorkflowStatus);
				productVrsnView.setPublishDate(DateUtil.getDate());
				// An empty or missing published version number is filled from the product version
				// number.
				if (publiProductVrsnView.getPublishedVersionNo() == null
						|| publiProductVrsnView.getPublishedVersionNo()
								.equals("")) {
					productVrsnView.setPublishedVersionNo(publiProductVrsnView
							.getProductVersionNo().toString());
				}
				// The common effective date overrides the version's own date. If that puts it
				// after the end date, the end date falls back to the layout's end date.
				if (commonEffDate != null) {
					productVrsnView.setEffDate(commonEffDate);
					if (DateUtil.compareDateWithoutTime(productVrsnView
							.getEffDate(), productVrsnView.getEndDate()) > 0) {
						productVrsnView.setEndDate(alEndDate);
					}
				}
				// Container auto-publish failures are only logged and never stop the publish.
				// Affected container ids are collected in effectedCntrs and returned as
				// publishedIds.
				try {
					autoPublishContainer(sessionContext, productVrsnView,
							effectedCntrs);
				} catch (Exception ex) {
					if (logger.isDebugEnabled()) {
						logger
								.debug(new StringBuilder(
										"Exception while auto publishing containers -->")
										.append(ex.getMessage()).toString());
					}
					if (logger.isInfoEnabled()) {
						logger
								.info(new StringBuilder(
										"Exception while auto publishing containers -->")
										.append(ex.getMessage()).toString());
					}
				}
			}
			// exDateIssue counts date failures only until the first version is saved. Each save
			// resets it, and once commonEffDateUpdated is set it stays 0. The all-date-failure
			// error below therefore fires only when every id failed on dates.
			if (exProductDateFailFalg && !commonEffDateUpdated) {
				exDateIssue++;
			} else {
				exDateIssue = 0;
				// Reached with updateprd false only after an earlier save, when this version
				// failed on dates; it is then left unsaved.
				if (updateprd) {
					commonEffDateUpdated = true;
					productVrsnView = (ProductVrsn) getProductVrsnDAO().update(
							sessionContext, productVrsnView);
					// The status reported in mail is APPROVED outside the workflow, or the
					// caller's status for this id inside it.
					fromStatus = "APPROVED";
					String workflowNotes = "";

					// The workflow log, mail subjects, draft auto-creation and caterer email
					// happen only when a notification manager is present.
					if (getNotificationManager() != null) {
						if (fromWorkflow) {
							fromStatus = fromWorkflowStatus[i];
							workflowNotes = workflowNote[i];
							try {
		                        getProductWorkflowLogDAO().insert(sessionContext, productworkflowLog);
		                    } catch (Exception e) {
		                        if (logger.isEnabledFor(Level.WARN)) {
		                            logger.warn("Failed to update the WorkFlow Status For Product Id By"
		                                    .intern().concat(
		                                            productVrsnView.getId()
		                                                    .toString()));
		                        }
		                    }
						}
						String mailSubject = null;
						mailSubject = workFlowMailSubject(sessionContext,
								productVrsnView.getProductCode(),
								productVrsnView.getProductVersionNo()
										.toString(), fromStatus,
								"PUBLISHED", workflowNotes,
								productVrsnView);
						String emailSubject = null;
						emailSubject = workFlowEmailSubject(sessionContext,
								productVrsnView.getProductCode(),
								productVrsnView.getProductVersionNo()
										.toString(), fromStatus,
								"PUBLISHED", workflowNotes,
								productVrsnView);
						// Service-driven flag 0 uses the auto-create preference. Any other value,
						// including null, uses the SDL preference. Both also require a date gap
						// above 0.
						Long isSdl = productVrsnView.getIsServiceDriven();
						if ((isSdl != null) && (isSdl.equals(0L))) {
							if (autoCreate == true && dateGap > 0) {
								autoCreateDraftProduct(sessionContext,
										productVrsnView, autoCreate,
										autoCreatExist, dateGap, commonEffDate);
							}
						} else {
							if (dateGap > 0 && autoSdlProductCreate == true) {
								autoCreateDraftProduct(sessionContext,
										productVrsnView, autoCreate,
										autoCreatExist, dateGap, commonEffDate);
							}
						}
						sendEmailForCaterer(sessionContext, productVrsnView,
								mailSubject, emailSubject);
					}
					// The previous product is saved only after the current version, and only when
					// its end date was actually moved.
					if (exUpdateProduct != null && exUpdateProduct.getId() > 0
							&& !exProductDateFailFalg && prvPrdEndDateUpdated) {
						getProductVrsnDAO().update(sessionContext, exUpdateProduct);
					}
					// Only saved versions are recorded; unused trailing slots stay null.
					publishedPVIds[index++] = productVrsnView.getId();
				}
			}
		}

		// An error that names a single reason is raised when every id was skipped for that same
		// reason. A mixed set of reasons is caught by the total below.
		if (lockFalg == productVrsnViewIdArray.length) {
			throw new LoaderException("EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED",
					new Object[] {}, new Exception());
		}
		if (nonBuildFalg == productVrsnViewIdArray.length) {
			throw new LoaderException("PRODUCT_WORKFLOW_PUBLISH_FAILED",
					new Object[] {}, new Exception());
		}
		if (rebuildRequired == productVrsnViewIdArray.length) {
			throw new LoaderException(
					"PRODUCT_DRAFT_STATUS_CHANGE_REBUILD_FAILED",
					new Object[] {}, new Exception());
		}
		if (publishFalg == productVrsnViewIdArray.length) {
			throw new LoaderException("PRODUCT_ALREADY_PUBLISH_FAILED",
					new Object[] {}, new Exception());
		}
		if (exDateIssue == productVrsnViewIdArray.length) {
			throw new LoaderException(
					"PRODUCT_PRE_PRODUCT_ENDDATE_UPDATE_FAILED",
					new Object[] {}, new Exception());
		}
		if (invalidCommonEffDate == productVrsnViewIdArray.length) {
			throw new LoaderException("INVALID_COMMON_EFFECTIVE_DATE",
					new Object[] {}, new Exception());
		}
		// Every id failed, for a mix of reasons.
		int totalFail = lockFalg + nonBuildFalg + publishFalg + exDateIssue
				+ rebuildRequired + invalidCommonEffDate;
		if (totalFail == productVrsnViewIdArray.length) {
			throw new LoaderException("PRODUCT_ALL_REASON_PUBLISH_FAILED",
					new Object[] {}, new Exception());
		}
		List<ProductVrsnView> productVrsnViewList = (List<ProductVrsnView>) getProductVrsnViewDAO()
				.getProductVrnViewList(sessionContext, productVrsnViewIdArray);
		updateResponse = new UpdateResponse();
		if (productVrsnViewList != null && !productVrsnViewList.isEmpty()) {
			updateResponse.setDomainObjects(productVrsnViewList);
		}
		updateResponse.setUpdatedIds(productVrsnViewIdArray);
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_LOADER_PRODUCT_VRSN_PUBLISHED_SUCCESSFUL",
								new Object[] {}));
		if (effectedCntrs != null && effectedCntrs.size() > 0) {
			updateResponse.setPublishedIds(effectedCntrs.toArray(new Long[0]));
		}
		// If the published products' library is in use, refresh the
		// departure board view
		if (publishedPVIds.length > 0 && getProductLibraryDAO()
				.productLibraryUsed(sessionContext, 0L, publishedPVIds, true)) {
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		return updateResponse;
	}

}
