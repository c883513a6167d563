/*
 * Holds the reply to GetFormsDocuments as one FormsDocumentRoot result. register maps the response
 * element to this class and then lets FormsDocumentRoot add its own mappings to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetFormsDocumentsResponse extends BaseObject {

	public FormsDocumentRoot GetFormsDocumentsResult;

	public GetFormsDocumentsResponse(){}

	public Object getProperty(int index) {
	// The index is not checked, so any index returns the single result.
	return GetFormsDocumentsResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 // The name must match the response element.
		 info.name = "GetFormsDocumentsResult";
		 info.type = FormsDocumentRoot.class;
	}
	
	/**
	 * A value of another type throws ClassCastException, while null is kept.
	 */
	public void setProperty(int index, Object value) { GetFormsDocumentsResult = ((FormsDocumentRoot)value); }

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetFormsDocumentsResponse" , 
		this.getClass() );
		// The fresh FormsDocumentRoot serves only to register its own mappings.
		new FormsDocumentRoot().register(envelope); }
	}
