/*
 * Holds the reply to GetDependentsForPHIAuthorization as one dependentphiroot result, exposed
 * through index-based property methods. register maps the response element to this class and then
 * lets the nested result type add its own mappings to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetDependentsForPHIAuthorizationResponse extends BaseObject {

	public dependentphiroot GetDependentsForPHIAuthorizationResult;

	public GetDependentsForPHIAuthorizationResponse(){}

	public Object getProperty(int index) {
	// The index is ignored, so any index, even an out-of-range one, returns the single result.
	return GetDependentsForPHIAuthorizationResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetDependentsForPHIAuthorizationResult";
		 info.type = dependentphiroot.class;
	}
	
	public void setProperty(int index, Object value) { 
		// A value that is not a dependentphiroot throws ClassCastException, while null is stored
		// as is.
		GetDependentsForPHIAuthorizationResult = ((dependentphiroot)value);
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetDependentsForPHIAuthorizationResponse" , 
		this.getClass() );
		// A fresh dependentphiroot exists only so its register can add mappings; its fields are
		// never read.
		new dependentphiroot().register(envelope); }
	}
