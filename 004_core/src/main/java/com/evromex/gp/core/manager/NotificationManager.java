/*
 * Builds HTML emails from Velocity templates and sends them, and can also queue change notices.
 * Each public send method looks up an EmailTemplateConfig by code through emailTemplateConfigDAO,
 * usually together with the carrier's CarrierEmailConfig, and goes on only when their flags equal
 * 1. It then builds a comma-separated recipient string, merges the template with the model,
 * prefixes the subject outside production and hands a SimpleMimeMessagePreparator to mailSender.
 * The downtime path instead sends the mail in Bcc batches of 400 through splitEmailsAndSendMail
 * and sendMail, and can attach a file that is written to an env-specific directory and deleted
 * afterwards. All collaborators and env are injected through setters and must be set before any
 * send, and send errors are printed rather than rethrown.
 */
package com.evromex.gp.core.manager;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.EmailTemplateConfigDAO;
import com.evromex.gp.core.mail.Notice;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.EmailTemplateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.mail.Message;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.velocity.app.VelocityEngine;
import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.mail.javamail.MimeMessagePreparator;
import org.springframework.ui.velocity.VelocityEngineUtils;

public class NotificationManager {

	private static Logger logger = Logger.getLogger(NotificationManager.class);

	/**
	 * Queue name given to genericMessageSender for every notice. It is public and not final, so
	 * other code can reassign it.
	 */
	public static String MAIL_QUEUE = "mailQueue";

	private GenericMessageSender genericMessageSender;

	private JavaMailSender mailSender;

	private VelocityEngine velocityEngine;

	private EmailTemplateConfigDAO emailTemplateConfigDAO;

	/**
	 * Sender address used whenever a template's from address is null or empty.
	 */
	private String defaultFrom;
	private String defaultTo;
	/**
	 * Compared case-sensitively with "PROD", "QA" and "UAT". Any other value, including the
	 * default "Dev", counts as non-production, so a subject "Report" goes out as "[Dev]Report".
	 */
	private String env = "Dev";

	/**
	 * Priority set on every change notice that the sendEmail overloads build.
	 */
	public static final long noticePriority = 223; 
	/**
	 * Sets the session context on the notice before wrapping it in a GenericMessageCreator for
	 * MAIL_QUEUE. Failures are logged and swallowed, so the sendEmail callers carry on normally.
	 */
	public void sendNotice(SessionContext sessionContext, Notice notice) {
		try {
			notice.setSessionContext(sessionContext);
			genericMessageSender.sendMessage(MAIL_QUEUE, new GenericMessageCreator(notice));
		} catch (Exception e) {
		e.printStackTrace();
		logger.error("Unable to send Notice due to - " + e.getMessage());
		}
	}
	
	
	
	/**
	 * The recipient list starts with the current user's address from getUserEmail. Mail goes out
	 * only when both configs exist and both flags equal 1. The three DAO lookups run before the
	 * try block, so their exceptions reach the caller.
	 */
	public void sendEmail(SessionContext sessionContext, Map<String, Object> model, String emailTemplateConfigCode,
			String subject) {
		EmailTemplateConfig emailTemplateConfig = emailTemplateConfigDAO.findByEmailTemplateConfigCode(sessionContext,
				emailTemplateConfigCode);
		// When no template is found, the carrier lookup is skipped and stays null, which fails the
		// guard below.
		CarrierEmailConfig carrierEmailConfig = emailTemplateConfig != null ? emailTemplateConfigDAO
				.findCarrierEmailConfigByEmailTemplateConfigId(sessionContext, emailTemplateConfig.getId()) : null;
		String to = emailTemplateConfigDAO.getUserEmail(sessionContext);
		try {
			// The flags are compared by equals against a boxed long 1, so only a Long 1 matches. A
			// null flag throws a NullPointerException that the outer catch prints, and nothing is
			// sent.
			if (emailTemplateConfig != null && carrierEmailConfig != null
					&& emailTemplateConfig.getIsActive().equals((long) 1)
					&& carrierEmailConfig.getIsEmailEnabled().equals((long) 1)) {
				if (emailTemplateConfig.getIsGroupMail().equals((long) 1)) {
					// retrieve email ids for the access profile ids
					// configured to receive the email based on this template
					String emailIds = emailTemplateConfigDAO.getEmailIdsForAccessProfiles(sessionContext,
							emailTemplateConfig.getAccessProfileIds());
					if (emailIds != null && !emailIds.equals("")) {
						// With user address A and group addresses "B,C", the recipients become
						// "A,B,C".
						to = to + "," + emailIds;
						logger.log(Level.INFO, "sendEmail() emailIds-" + emailIds);
						logger.log(Level.INFO, "sendEmail() to-" + to);
					}
				}
				String from = emailTemplateConfig.getFromAddress();
				if (from == null || from.equals("")) {
					from = this.defaultFrom;
				}
				// The template is resolved by its key through velocityEngine, and the entries of
				// the model are available to it as variables.
				String message = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine,
						emailTemplateConfig.getTemplateKey(), model);

				// A subject given by the caller wins; a null or empty one falls back to the
				// template's subject.
				if (subject == null || subject.equals("")) {
					subject = emailTemplateConfig.getSubject();
				}
				if (!this.env.equals("PROD"))
					subject = "[" + this.env + "]" + subject;

				// An empty recipient string skips the mail, but the change-notice step below still
				// runs. Send errors are only printed.
				if (to != null && to.length() > 0) {
					try {
						mailSender.send(new SimpleMimeMessagePreparator(to, from, subject, message));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The notice is queued whether or not the mail was sent.
				if(emailTemplateConfig.getIsChangeNotice().equals((long) 1)) {
					//for any change notice related email send notice 
					Notice notice = new Notice();
					String accessProfIdString = emailTemplateConfig.getAccessProfileIds();
					// The ids must be plain comma-separated numbers: "1,5" becomes [1, 5].
					// Long.parseLong does not trim, so "1, 5" throws a NumberFormatException. That
					// exception, or a null id string, lands in the outer catch, and no notice is
					// sent.
					String[] accessProfIds = accessProfIdString.split(",");
					Long[] acessProfIdsLong = new Long[accessProfIds.length];
					for (int i = 0; i < accessProfIds.length; i++) {
						acessProfIdsLong[i] = Long.parseLong(accessProfIds[i]);
					}
					notice.setAccessProfileIds(acessProfIdsLong);
					notice.setSubject(subject);
					notice.setType("CHANGE NOTICE");
					notice.setPriority(noticePriority);
					// The notice text comes from the model entry "Message", not from the rendered
					// template, and is null when that entry is absent.
					String noticeMessage = (String) model.get("Message");
					notice.setMessage(noticeMessage);
					sendNotice(sessionContext, notice);
					
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same flow as the four-argument overload, plus extra caterer recipients. A non-null
	 * catererEmailIdsToSend enables sending by itself, without checking the template's active flag
	 * or the carrier config.
	 */
	public void sendEmail(SessionContext sessionContext, Map<String, Object> model, String emailTemplateConfigCode, String subject, String catererEmailIdsToSend) {
		EmailTemplateConfig emailTemplateConfig = emailTemplateConfigDAO.findByEmailTemplateConfigCode(sessionContext, emailTemplateConfigCode);
		CarrierEmailConfig carrierEmailConfig = emailTemplateConfig != null ? emailTemplateConfigDAO.findCarrierEmailConfigByEmailTemplateConfigId(sessionContext, 
				emailTemplateConfig.getId()) : null;
		String to = emailTemplateConfigDAO.getUserEmail(sessionContext);
		try{			
			// Example: inactive template, no carrier config, catererEmailIdsToSend "" gives true
			// because the list is non-null. The append below then adds nothing, so only the user
			// and group addresses receive the mail.
			if( emailTemplateConfig != null && ( carrierEmailConfig != null || catererEmailIdsToSend != null ) 
					&& ( ( emailTemplateConfig.getIsActive().equals((long) 1) && carrierEmailConfig != null && carrierEmailConfig.getIsEmailEnabled().equals((long) 1) ) || catererEmailIdsToSend != null )) 
			{				
				if(emailTemplateConfig.getIsGroupMail().equals((long) 1))
				{	
					//retrieve email ids for the access profile ids configured to receive the email based on this template
					String emailIds = emailTemplateConfigDAO.getEmailIdsForAccessProfiles(sessionContext, emailTemplateConfig.getAccessProfileIds());
					if( emailIds != null && !emailIds.equals("") ){
						to = to + "," + emailIds;
						logger.log(Level.INFO, "sendEmail() emailIds-"+ emailIds);
					}
				}
				// Caterer addresses are appended after any group addresses.
				if( catererEmailIdsToSend != null && !catererEmailIdsToSend.equals("") ){
					to = to + "," + catererEmailIdsToSend;
					logger.log(Level.INFO, "sendEmail() for catererEmailIdsToSend-"+ catererEmailIdsToSend);
					logger.log(Level.INFO, "sendEmail() to-"+ to);
				}
				String from = emailTemplateConfig.getFromAddress();
				if( from == null || from.equals("") ){
					from = this.defaultFrom;
				}
				String message = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, emailTemplateConfig.getTemplateKey(), model);
				
				if( subject == null || subject.equals("") ){
					subject = emailTemplateConfig.getSubject();
				}
				if( !this.env.equals("PROD") )	
					subject = "[" + this.env + "]" + subject;	
				
				if( to != null && to.length() > 0 ){
					try{
						mailSender.send(new SimpleMimeMessagePreparator(to, from, subject, message));
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				// Same change-notice handling as the other overload, using the subject after the
				// env prefix.
				if(emailTemplateConfig.getIsChangeNotice().equals((long) 1)) {
					//for any change notice related email send notice 
					Notice notice = new Notice();
					String accessProfIdString = emailTemplateConfig.getAccessProfileIds();
					String[] accessProfIds = accessProfIdString.split(",");
					Long[] acessProfIdsLong = new Long[accessProfIds.length];
					for (int i = 0; i < accessProfIds.length; i++) {
						acessProfIdsLong[i] = Long.parseLong(accessProfIds[i]);
					}
					notice.setAccessProfileIds(acessProfIdsLong);
					notice.setSubject(subject);
					notice.setType("CHANGE NOTICE");
					notice.setPriority(noticePriority);
					String noticeMessage = (String) model.get("Message");
					notice.setMessage(noticeMessage);
					sendNotice(sessionContext, notice);
					
					}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Here the recipients start from emailDistributionList instead of the current user, and both
	 * configs must be active and enabled.
	 */
	public void sendEmailAfterSSIMProcessing(SessionContext sessionContext, 
			Map<String, Object> model, String emailTemplateConfigCode, String subject, String emailDistributionList) {
		
		EmailTemplateConfig emailTemplateConfig = null;
		CarrierEmailConfig carrierEmailConfig = null;
		logger.log(Level.INFO,  "emailTemplateConfigCode:"+ emailTemplateConfigCode +" -->carrierId:" + sessionContext.getCarrierId());
		emailTemplateConfig = emailTemplateConfigDAO
				.findByEmailTemplateConfigCode(sessionContext, emailTemplateConfigCode);
		carrierEmailConfig = emailTemplateConfig != null ? emailTemplateConfigDAO
				.findCarrierEmailConfigByEmailTemplateConfigId(sessionContext, emailTemplateConfig.getId()) : null;
		String to = emailDistributionList;
		logger.log(Level.INFO, "sendEmailAfterSSIMProcessing() to -"+ to);
		
		try{			
			if( emailTemplateConfig != null && carrierEmailConfig != null 
					&& emailTemplateConfig.getIsActive().equals((long) 1) && carrierEmailConfig.getIsEmailEnabled().equals((long) 1) ) 
			{
				if(emailTemplateConfig.getIsGroupMail().equals((long) 1))
				{	
					// retrieve email ids for the access profile ids configured to receive the email based on this template
					String emailIds = emailTemplateConfigDAO.getEmailIdsForAccessProfiles(sessionContext, emailTemplateConfig.getAccessProfileIds());
					if( emailIds != null && !emailIds.equals("") ){
						// The join avoids a leading comma: with a null or empty list and group
						// addresses "B,C", to becomes "B,C".
						if(to != null && !to.equals("")) {
							to = new StringBuffer(to).append(",").append(emailIds).toString(); 
						}else {
							to = emailIds;
						}
						logger.log(Level.INFO, "sendEmail() emailIds-"+ emailIds);
						logger.log(Level.INFO, "sendEmail() to-"+ to);
					}
				}
				String from = emailTemplateConfig.getFromAddress();
				if( from == null || from.equals("") ){
					from = this.defaultFrom;
				}
				// A caller subject containing the failed-import text, or no recipients at all,
				// replaces the whole list with fixed support addresses: three of them, or only one
				// when env is "QA". This runs before the template subject fallback, so only a
				// subject passed by the caller can trigger it.
				if((subject != null && subject.contains("Import Status (FAILED)")) || to == null)
				{
					if( !this.env.equals("QA") )
						to = new StringBuilder("").append("helpdesk@vendor.example").append(",").append("devteam@client.example").append(",").append("servicedesk@client.example").toString();	
					else 
						to = "helpdesk@vendor.example";
				}
				else if (to != null && to.equalsIgnoreCase("placeholder.inbox@mail.example"))
				{
					// A list that is exactly the placeholder inbox, ignoring case, is redirected
					// the same way. A list that merely contains it among others is kept.
					if( !this.env.equals("QA") )
						to = new StringBuilder("").append("helpdesk@vendor.example").append(",").append("devteam@client.example").append(",").append("servicedesk@client.example").toString();	
					else 
						to = "helpdesk@vendor.example";
				}
				logger.log(Level.INFO, "sendEmailAfterSSIMProcessing() to-"+ to);
				
				String message = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, emailTemplateConfig.getTemplateKey(), model);
				if( subject == null || subject.equals("") ){
					subject = emailTemplateConfig.getSubject();
				}
				if( !this.env.equals("PROD") )	
					subject = "[" + this.env + "]" + subject;	
				// Unlike sendEmail, there is no empty-recipient check here; a failing send is
				// printed.
				try{
					mailSender.send(new SimpleMimeMessagePreparator(to, from, subject, message));
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requires only an active template, with no carrier config check. The recipients are the
	 * distribution list plus every address from getAllActiveGPUserEmailIds, and delivery goes
	 * through the batched path so a large list is split.
	 */
	public void sendMailForDownTime(SessionContext sessionContext, Map<String, Object> model, String emailTemplateConfigCode, String subject,
			String emailDistributionList, String fileName, byte[] releaseNoteByteArr) {
		EmailTemplateConfig emailTemplateConfig = null;
		CarrierEmailConfig carrierEmailConfig = null;
		logger.log(Level.INFO, "emailTemplateConfigCode:"+ emailTemplateConfigCode);
		emailTemplateConfig = emailTemplateConfigDAO.findByEmailTemplateConfigCode(sessionContext, emailTemplateConfigCode);
		String to = emailDistributionList;
		String localPath = null;
		logger.log(Level.INFO, "getAllActiveGPUserEmailIds() to - 1"+ to);
		try {
			if (emailTemplateConfig != null
					&& emailTemplateConfig.getIsActive().equals((long) 1)) {
				// One message object is created here and reused by every batch in sendMail.
				MimeMessage mimeMessage = mailSender.createMimeMessage();
				String emailIds = emailTemplateConfigDAO.getAllActiveGPUserEmailIds(sessionContext);
				if (emailIds != null && !emailIds.equals("")) {
					if (to != null && !to.equals("")) {
						to = new StringBuffer(to).append(",").append(emailIds)
										.toString();
					} else {
						to = emailIds;
					}
					logger.log(Level.INFO, "sendEmail() emailIds-" + emailIds);
					logger.log(Level.INFO, "sendEmail() to-" + to);
				}
				String from = emailTemplateConfig.getFromAddress();
				if (from == null || from.equals("")) {
					from = this.defaultFrom;
				}
				// When both sources were empty, to is null and falls back to a single support
				// address, whatever env is.
				if (to == null) {
					to = "helpdesk@vendor.example";
				} else if (to != null && to.equalsIgnoreCase("placeholder.inbox@mail.example")) {
					to = "helpdesk@vendor.example";
				}
				logger.log(Level.INFO, "getAllActiveGPUserEmailIds() to - 2"+ to);
				String message = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, emailTemplateConfig.getTemplateKey(), model);
				if (subject == null || subject.equals("")) {
					subject = emailTemplateConfig.getSubject();
				}
				// QA and UAT drop the merged list and send only to fixed support addresses plus
				// the original emailDistributionList. PROD keeps the merged list with no prefix.
				// Any other env also keeps it with no prefix, and leaves localPath null, so no
				// attachment is written.
				if (this.env.equals("QA")) {
					localPath = "/img_dir/";
					subject = "[" + this.env + "]" + subject;
					to = "helpdesk@vendor.example";
					if (emailDistributionList != null && !emailDistributionList.equals(""))
						to = new StringBuffer(to).append(",").append(emailDistributionList).toString();
				} else if (this.env.equals("UAT")) {
					localPath = "/img_dir/UAT/";
					subject = "[" + this.env + "]" + subject;
					to = "helpdesk@vendor.example,servicedesk@client.example";
					if (emailDistributionList != null && !emailDistributionList.equals(""))
						to = new StringBuffer(to).append(",").append(emailDistributionList).toString();
				} else if (this.env.equals("PROD")) {
					localPath = "/gp_shared/";
				}
				logger.log(Level.INFO, "getAllActiveGPUserEmailIds() to 3 -"+ to);
				splitEmailsAndSendMail(mimeMessage, from, to, subject, message, releaseNoteByteArr, localPath, fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Sends to every address in to, 400 per mail. Example: 1000 addresses give count 2, then 3
	 * because lastsize is 200.
	 */
	private void splitEmailsAndSendMail(MimeMessage mimeMessage, String from, String to, 
			String subject, String message, byte[] attachmentByteArr, String localPath, String fileName){
		logger.log(Level.INFO, "splitEmailsAndSendMail start");
		logger.log(Level.INFO, "Total no.of mails:" + to.split(",").length);
		// recipients are sent in batches of 400
		long count = (to.split(",").length) / 400;
		int lastsize = (to.split(",").length) % 400;
		if(lastsize > 0)
			count = count + 1;
		
		String[] toArr = new String[400];
		String[] finalToArr = new String[400];
		
		try {
		// A non-final pass splits with limit 401: the first 400 elements are single addresses and
		// the 401st keeps the unsplit rest for the next pass. The final pass splits with limit
		// lastsize, giving exactly lastsize addresses; when lastsize is 0, limit 0 splits fully.
		// With 1000 addresses, pass 1 takes addresses 1 to 400, pass 2 takes 401 to 800, and pass
		// 3 takes the last 200.
		for(int i=1;i<=count;i++) {
			if(i==count) {
				if(count == 1) {
					finalToArr = to.toString().split(",", lastsize);
					toArr = to.toString().split(",", lastsize);
				} else {
					finalToArr = toArr[toArr.length-1].split(",", lastsize);
					toArr = toArr[toArr.length-1].split(",", lastsize);
				}
			} else {
				if(i == 1) {
					toArr = to.toString().split(",", 401);
					copyToFinalArr(toArr, finalToArr);
				} else {
					toArr = toArr[toArr.length-1].split(",", 401);
					copyToFinalArr(toArr, finalToArr);
				}
			} 
				logger.log(Level.INFO,"splitEmailsAndSendMail -- Address setting start for -- iteration :"+i);
				// A failed batch throws, which stops the remaining batches; batches already sent
				// are not undone.
				if(!sendMail(mimeMessage, from, finalToArr, subject, message, attachmentByteArr, localPath, fileName)) 
					throw new Exception("splitEmailsAndSendMail -- Exception Occured While Sending Mail");
				logger.log(Level.INFO,"splitEmailsAndSendMail -- Address setting end for -- iteration :"+i);
		    }
		} catch(Exception e) {
			e.printStackTrace();
		}
		// delete the file to which attachment has been written here
		if(localPath != null)
		    try {
			   // Deletes the attachment file that sendMail wrote to the same path, both after
			   // success and after an aborted loop.
			   File file = new File( new StringBuilder(localPath).append(fileName).toString());
			   file.delete();
		    }catch (Exception e) {
			   e.printStackTrace();
		    } 
		    logger.log(Level.INFO, "splitEmailsAndSendMail end");
	}
	
	/**
	 * The To header is the sender itself and the real recipients go in Bcc, so they cannot see
	 * each other. Any exception turns into a false result, which splitEmailsAndSendMail treats as
	 * a reason to abort.
	 */
	private boolean sendMail(MimeMessage mimeMessage, String from, String[] to, 
			String subject, String message, byte[] attachmentByteArr, String localPath, String fileName)
	{
		logger.log(Level.INFO, "sendMail -- Start");
		
		boolean mailsentSuccess = true;
		try {
			// Multipart mode is needed for addAttachment. Each batch builds a new helper over the
			// shared message, and setTo and setBcc replace the previous batch's recipients.
			MimeMessageHelper helper = new MimeMessageHelper(mimeMessage,
					true);
			helper.setFrom(from);
			helper.setTo(from);
			helper.setBcc(to);
				
			helper.setSubject(subject);
			helper.setText(message, true);

			java.io.FileOutputStream fos = null;
			if (attachmentByteArr != null
					&& attachmentByteArr.length > 0
					&& localPath != null) {

				// The file is rewritten at localPath plus fileName on every batch, and its
				// directory must already exist. If writing fails, the exception is printed and the
				// mail goes out without the attachment.
				try {
					File file = new File( new StringBuilder(localPath).append(fileName).toString());
					fos = new FileOutputStream(file);
					fos.write(attachmentByteArr);

					FileSystemResource fileSystemResource = new FileSystemResource(
							file);
					helper.addAttachment(fileSystemResource.getFilename(),
							fileSystemResource);
					fos.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			}
			logger.log(Level.INFO, "sendMail -- Sending mails start:");
			// Sends the prepared message object directly instead of going through a preparator.
			mailSender.send(mimeMessage);
			logger.log(Level.INFO, "sendMail -- Sending mails completed");
		} catch (AddressException addrEx) {
			mailsentSuccess = false;
			logger.log(Level.INFO, "sendMail -- Exception while address setting");
			logger.log(Level.INFO, addrEx.getMessage());
			addrEx.printStackTrace();
		} catch (Exception ex) {
			mailsentSuccess = false;
			logger.log(Level.INFO, "sendMail -- exception while Sending mails start");
			ex.printStackTrace();
		}
		logger.log(Level.INFO, "sendMail -- End");
		return mailsentSuccess;
	}
	
	/**
	 * Same flow as sendEmailAfterSSIMProcessing, but without the failed-import rule and without a
	 * separate QA case.
	 */
	public void sendEmailToDistributionList(SessionContext sessionContext, 
			Map<String, Object> model, String emailTemplateConfigCode, String subject, String emailDistributionList) {
				
				EmailTemplateConfig emailTemplateConfig = null;
				CarrierEmailConfig carrierEmailConfig = null;
				logger.log(Level.INFO,  "emailTemplateConfigCode:"+ emailTemplateConfigCode +" -->carrierId:" + sessionContext.getCarrierId());
				emailTemplateConfig = emailTemplateConfigDAO
						.findByEmailTemplateConfigCode(sessionContext, emailTemplateConfigCode);
				carrierEmailConfig = emailTemplateConfig != null ? emailTemplateConfigDAO
						.findCarrierEmailConfigByEmailTemplateConfigId(sessionContext, emailTemplateConfig.getId()) : null;
				String to = emailDistributionList;
				logger.log(Level.INFO, "sendEmailToDistributionList() to -"+ to);
				
				try{			
					if( emailTemplateConfig != null && carrierEmailConfig != null 
							&& emailTemplateConfig.getIsActive().equals((long) 1) && carrierEmailConfig.getIsEmailEnabled().equals((long) 1) ) 
					{
						if(emailTemplateConfig.getIsGroupMail().equals((long) 1))
						{	
							// retrieve email ids for the access profile ids configured to receive the email based on this template
							String emailIds = emailTemplateConfigDAO.getEmailIdsForAccessProfiles(sessionContext, emailTemplateConfig.getAccessProfileIds());
							if( emailIds != null && !emailIds.equals("") ){
								if(to != null && !to.equals("")) {
									to = new StringBuffer(to).append(",").append(emailIds).toString(); 
								}else {
									to = emailIds;
								}
								logger.log(Level.INFO, "sendEmail() emailIds-"+ emailIds);
								logger.log(Level.INFO, "sendEmail() to-"+ to);
							}
						}
						String from = emailTemplateConfig.getFromAddress();
						if( from == null || from.equals("") ){
							from = this.defaultFrom;
						}
						// A null list or exactly the placeholder inbox, ignoring case, becomes one
						// fixed support address.
						if (to == null) {
							to = "helpdesk@vendor.example";
						} else if (to != null && to.equalsIgnoreCase("placeholder.inbox@mail.example")) {
							to = "helpdesk@vendor.example";
						}
						logger.log(Level.INFO, "sendEmailToDistributionList() to-"+ to);
						String message = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, emailTemplateConfig.getTemplateKey(), model);
						if( subject == null || subject.equals("") ){
							subject = emailTemplateConfig.getSubject();
						}
						if( !this.env.equals("PROD") )	
							subject = "[" + this.env + "]" + subject;	
						try{
							mailSender.send(new SimpleMimeMessagePreparator(to, from, subject, message));
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
	/**
	 * Copies every element except the last, which holds the unsplit remainder. A 401-element split
	 * therefore fills exactly the 400 slots of destArr.
	 */
	private void copyToFinalArr(String[] srcArr, String[] destArr) {
		for(int i=0;i<srcArr.length-1;i++) {
			destArr[i] = srcArr[i];
		}
	}
	
	
	
	
	/**
	 * A non-static inner class, so it can only be created through a NotificationManager instance.
	 * mailSender calls prepare on a new message inside send.
	 */
	public class SimpleMimeMessagePreparator implements MimeMessagePreparator {

		private String to;
		private String from;
		private String subject;
		private String content;

		public SimpleMimeMessagePreparator(String to, String from,
				String subject, String content) {
			this.to = to;
			this.from = from;
			this.subject = subject;
			this.content = content;
		}

		/**
		 * The body is set as text/html. Every recipient is a Bcc, and no To header is set.
		 */
		public void prepare(MimeMessage mimeMessage) throws Exception {
			mimeMessage.setContent(this.content, "text/html");
			// InternetAddress.parse splits the comma-separated list. A malformed address makes
			// send throw, and each caller catches and prints that.
			mimeMessage.setRecipients(Message.RecipientType.BCC,InternetAddress.parse(this.to));
			mimeMessage.setFrom(new InternetAddress(this.from));
			mimeMessage.setSubject(this.subject);
		}

		public String getTo() {
			return to;
		}

		public void setTo(String to) {
			this.to = to;
		}

		public String getFrom() {
			return from;
		}

		public void setFrom(String from) {
			this.from = from;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
	
	/**
	 * Passes straight through to the DAO with no filtering.
	 */
	public String getEmailIdsForCaterersBasedOnStations(SessionContext sessionContext, String stationCodes) {
		return emailTemplateConfigDAO.getEmailIdsForCaterersBasedOnStations(sessionContext, stationCodes);
	}
	
	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

	public JavaMailSender getMailSender() {
		return mailSender;
	}

	public void setMailSender(JavaMailSender mailSender) {
		this.mailSender = mailSender;
	}

	public VelocityEngine getVelocityEngine() {
		return velocityEngine;
	}

	public void setVelocityEngine(VelocityEngine velocityEngine) {
		this.velocityEngine = velocityEngine;
	}
	
	public EmailTemplateConfigDAO getEmailTemplateConfigDAO() {
		return emailTemplateConfigDAO;
	}

	public void setEmailTemplateConfigDAO(EmailTemplateConfigDAO emailTemplateConfigDAO) {
		this.emailTemplateConfigDAO = emailTemplateConfigDAO;
	}



	public String getEnv() {
		return env;
	}



	/**
	 * Controls the subject prefix, the recipient overrides and the attachment directory used by
	 * the send methods.
	 */
	public void setEnv(String env) {
		this.env = env;
	}

	public String getDefaultFrom() {
		return defaultFrom;
	}



	public void setDefaultFrom(String defaultFrom) {
		this.defaultFrom = defaultFrom;
	}



	public String getDefaultTo() {
		return defaultTo;
	}



	public void setDefaultTo(String defaultTo) {
		this.defaultTo = defaultTo;
	}



	/**
	 * Standalone manual check: builds its own JavaMailSenderImpl on SMTP port 25 and sends one
	 * test message. It needs no DAO or Velocity engine, only an instance to create the inner
	 * preparator.
	 */
	public static void main(String args[]){
		NotificationManager notificationManager = new NotificationManager();
		JavaMailSenderImpl mailSender = new JavaMailSenderImpl();
		mailSender.setPort(25);
		mailSender.setHost("10.21.1.12");
		
		mailSender.send(notificationManager.new SimpleMimeMessagePreparator("tester@vendor.example","sender@vendor.example","Test","Test"));
	}


}
