/*
 * Holds an SSIM file as a name and its raw bytes. The byte array is stored and returned as the
 * same reference, so writing into it after a set or get changes this object's content.
 */
package com.evromex.gp.domain;

public class SSIMFile extends GenericDomainObject {


	private static final long serialVersionUID = 1L;

	private String ssimFileName;
	
	private byte[] ssimFileByteArr;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getSsimFileName() {
		return ssimFileName;
	}

	public byte[] getSsimFileByteArr() {
		return ssimFileByteArr;
	}

	public void setSsimFileName(String ssimFileName) {
		this.ssimFileName = ssimFileName;
	}

	public void setSsimFileByteArr(byte[] ssimFileByteArr) {
		this.ssimFileByteArr = ssimFileByteArr;
	}
	
}
