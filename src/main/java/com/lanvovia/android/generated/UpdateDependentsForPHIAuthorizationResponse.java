/*
 * Wraps the single result element of an UpdateDependentsForPHIAuthorization reply so the SOAP
 * envelope can fill it by index; register maps this class and then the nested updatephiroot type,
 * so both are registered before the envelope parses a reply.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class UpdateDependentsForPHIAuthorizationResponse extends BaseObject {
	
	public updatephiroot UpdateDependentsForPHIAuthorizationResult;

	@Override
	public Object getProperty(int index) {
		return UpdateDependentsForPHIAuthorizationResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "UpdateDependentsForPHIAuthorizationResult";
        info.type = updatephiroot.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		UpdateDependentsForPHIAuthorizationResult = (updatephiroot)value;		
	}
  
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping("http://www.trustservice.example/", "UpdateDependentsForPHIAuthorizationResponse",this.getClass());
		(new updatephiroot()).register(envelope);
	}
}
