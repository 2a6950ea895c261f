/*
 * Groups one product with the list of modules shown for it. The module list starts empty and the
 * getter returns that live list, so callers add modules to it directly.
 */
package com.evromex.gp.business.dss.vo;

import java.util.ArrayList;
import java.util.List;

public class ViewModuleVO {

	private ViewModuleProductVO viewModuleProductVO ;
	private List<ViewModuleModuleVO> viewModuleModuleVOs = new ArrayList<ViewModuleModuleVO>();
	
	public ViewModuleProductVO getViewModuleProductVO() {
		return viewModuleProductVO;
	}
	public void setViewModuleProductVO(ViewModuleProductVO viewModuleProductVO) {
		this.viewModuleProductVO = viewModuleProductVO;
	}
	public List<ViewModuleModuleVO> getViewModuleModuleVOs() {
		return viewModuleModuleVOs;
	}
	public void setViewModuleModuleVOs(List<ViewModuleModuleVO> viewModuleModuleVOs) {
		this.viewModuleModuleVOs = viewModuleModuleVOs;
	}
	
	
}
