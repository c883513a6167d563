/*
 * Builds the render documents request from a file path string and an integer file type; an unset
 * fileType is sent as 0.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetRenderDocuments extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetRenderDocuments";
	
	public String filePath;
	public int fileType;
	
	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("filePath",filePath);
		// The int is boxed to Integer when it is added.
		request.addProperty("fileType",fileType);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetRenderDocuments
