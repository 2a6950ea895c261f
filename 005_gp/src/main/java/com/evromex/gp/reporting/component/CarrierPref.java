/*
 * Resolves a preference value for the session, preferring a publisher-default user preference over
 * a carrier preference, then passing it through any convertors named in the key.
 */
package com.evromex.gp.reporting.component;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.UserPreference;
import com.evromex.gp.reporting.service.impl.PreferenceServiceImpl;

public class CarrierPref {

	private final PreferenceServiceImpl prefService;
	private final SessionContext sessionContext;
	
	public CarrierPref(PreferenceServiceImpl prefService, SessionContext sessionContext) {
		this.prefService = prefService;
		this.sessionContext = sessionContext;
	}
	
	public String get(String carrierPrefKey) {
		
		// The key is convertor names followed by the preference key, joined by ->; for a->b->KEY
		// the lookup uses KEY and then applies convertor b, then a.
		String[] keys = carrierPrefKey.split("->");
		
		String value = null;
		UserPreference up = prefService.getUserPreferenceDAO().findPublisherDefaultApplication(sessionContext, keys[keys.length-1]);
		if(up != null) {
			value = up.getUserPrefValue();
		}
		
		// The carrier preference is read only when the user value is missing or empty, so an empty
		// user value with no carrier preference comes back as the empty string.
		if(  value == null || value.length()==0 ) {
			CarrierPreference cp = prefService.getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, keys[keys.length-1]);
			if(cp!=null) {
				value = cp.getCarrierPrefValue();
			}
		}
		
		if( value != null ) { 
			// Then we have a value - but do we have any conversions.....
			if( keys.length > 1 ) {
				
				// Runs from the convertor nearest the key outward, skipping names with no
				// registered convertor.
				for( int i=keys.length-2 ; i>=0 ; i-- )  {
					PreferenceConvertor pconvertor = prefService.getPreferenceConvertor(keys[i]);
					if( pconvertor != null ) {
						value = pconvertor.convert(value);
					}
				}
				
				return value;
				
			}
			else {
				return value;
			}
			
		}
		
		return null;

	}
	
}
