/*
 * Wraps each operation of one SOAP 1.2 service as a typed method. Each method builds a ksoap2
 * envelope from the request's parameters and registers the matching response class on it. It then
 * hands the envelope to callService, which posts it to the host from the prod_host resource and
 * returns the parsed body. Every operation except Authenticate goes through getEnvelope, which
 * also attaches a header with the stored email, device id and token for the current user id. When
 * the device is offline or the service answers with a SOAP 1.2 fault, callService returns a fresh
 * response object with its error string set instead of throwing; other failures reach the caller.
 */
package com.lanvovia.android.generated;

import android.content.Context;

import com.lanvovia.android.NWAAndroid;
import com.lanvovia.android.R;
import com.lanvovia.android.ksoap.HttpTransportSE;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * Instances hold a Context, used for the connectivity check, the host resource, shared preferences
 * and the application object. One instance can serve many calls, since each call builds its own
 * envelope and transport.
 */
public final class MWSServiceSoap{
	/**
	 * Copied into envelope.dotNet whenever an envelope is built, switching ksoap2 to its
	 * .NET-style serialization. Changing it affects only envelopes created afterwards.
	 */
	public boolean IsDotNet = true;
	/**
	 * Must be a Context whose application object is NWAAndroid, because addHeaderToEnvelope casts
	 * getApplicationContext() to it for the device id.
	 */
	Context context;

	public MWSServiceSoap(Context aContext) {
		context = aContext;
	}

	/**
	 * Pattern shared by the operations below. getEnvelope serializes the request and adds the user
	 * header, register adds the response class mapping to that envelope, and the result of
	 * callService is cast to the response type. The local response object serves only for
	 * registration; the returned object is a different instance.
	 */
	public LogOutResponse LogOut(LogOut request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		LogOutResponse response = new LogOutResponse();
		response.register(envelope);
		return (LogOutResponse)callService(request, envelope, LogOutResponse.class);
	}

	/**
	 * Offline, this returns an empty GetFamilyMembersForBenefitsResponse whose error string is "No
	 * Network" instead of throwing, so callers should check the error string first.
	 */
	public GetFamilyMembersForBenefitsResponse GetFamilyMembersForBenefits(GetFamilyMembersForBenefits request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetFamilyMembersForBenefitsResponse response = new GetFamilyMembersForBenefitsResponse();
		response.register(envelope);
		return (GetFamilyMembersForBenefitsResponse)callService(request, envelope, GetFamilyMembersForBenefitsResponse.class);
	}

	/**
	 * Uses the same user header as the benefits variant; only the request type, SOAP action and
	 * response mapping differ.
	 */
	public GetFamilyMembersForClaimsResponse GetFamilyMembersForClaims(GetFamilyMembersForClaims request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetFamilyMembersForClaimsResponse response = new GetFamilyMembersForClaimsResponse();
		response.register(envelope);
		return (GetFamilyMembersForClaimsResponse)callService(request, envelope, GetFamilyMembersForClaimsResponse.class);
	}

	/**
	 * Builds its envelope inline instead of through getEnvelope, so no NWAHeader is added. The
	 * SOAP version and dotNet flag are the same, but no stored email, device id or token is sent
	 * with this call.
	 */
	@SuppressWarnings("rawtypes")
	public AuthenticateResponse Authenticate(Authenticate request) throws Exception {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.dotNet = IsDotNet;
		envelope.setOutputSoapObject(request.GetSoapParams());

		AuthenticateResponse response = new AuthenticateResponse();
		response.register(envelope);
		// A fault here still returns an AuthenticateResponse carrying the fault string rather than
		// throwing.
		return (AuthenticateResponse)callService(request, envelope, AuthenticateResponse.class);
	}

	/**
	 * The header reflects whichever user id shared preferences hold when this is called, not when
	 * the instance was created.
	 */
	public ChangeMessageNotificationResponse ChangeMessageNotification(ChangeMessageNotification request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		ChangeMessageNotificationResponse response = new ChangeMessageNotificationResponse();
		response.register(envelope);
		return (ChangeMessageNotificationResponse)callService(request, envelope, ChangeMessageNotificationResponse.class);
	}
	

	/**
	 * Exceptions other than a SOAP 1.2 fault, for example a transport failure while online, reach
	 * the caller unchanged.
	 */
	public UpdateMessageStatusResponse UpdateMessageStatus(UpdateMessageStatus request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		UpdateMessageStatusResponse response = new UpdateMessageStatusResponse();
		response.register(envelope);
		return (UpdateMessageStatusResponse)callService(request, envelope, UpdateMessageStatusResponse.class);
		}
	

	public GetEOBAvailabilityResponse GetEOBAvailability(GetEOBAvailability request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetEOBAvailabilityResponse response = new GetEOBAvailabilityResponse();
		response.register(envelope);
		// On the offline and fault paths the object is created from the class passed here, so this
		// cast cannot fail there. On success it depends on the reply having been mapped to
		// GetEOBAvailabilityResponse.
		return (GetEOBAvailabilityResponse)callService(request, envelope, GetEOBAvailabilityResponse.class);
		}
	

	public GetEOBRegistrationStatusResponse GetEOBRegistrationStatus(GetEOBRegistrationStatus request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetEOBRegistrationStatusResponse response = new GetEOBRegistrationStatusResponse();
		response.register(envelope);
		return (GetEOBRegistrationStatusResponse)callService(request, envelope, GetEOBRegistrationStatusResponse.class);
		}
	

	/**
	 * register must run before callService, because the reply is parsed inside the call using the
	 * mappings present on this envelope.
	 */
	public ChangeEOBStatusResponse ChangeEOBStatus(ChangeEOBStatus request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		ChangeEOBStatusResponse response = new ChangeEOBStatusResponse();
		response.register(envelope);
		return (ChangeEOBStatusResponse)callService(request, envelope, ChangeEOBStatusResponse.class);
		}
	

	public UpdateDependentsForPHIAuthorizationResponse UpdateDependentsForPHIAuthorization(UpdateDependentsForPHIAuthorization request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		UpdateDependentsForPHIAuthorizationResponse response = new UpdateDependentsForPHIAuthorizationResponse();
		response.register(envelope);
		return (UpdateDependentsForPHIAuthorizationResponse)callService(request, envelope, UpdateDependentsForPHIAuthorizationResponse.class);
		}
	

	public ChangeMessagePreferenceResponse ChangeMessagePreference(ChangeMessagePreference request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		ChangeMessagePreferenceResponse response = new ChangeMessagePreferenceResponse();
		response.register(envelope);
		return (ChangeMessagePreferenceResponse)callService(request, envelope, ChangeMessagePreferenceResponse.class);
		}
	

	/**
	 * The token sent in the header belongs to the same stored user id as the email, since both are
	 * looked up by that id.
	 */
	public ChangeCurrentPasswordResponse ChangeCurrentPassword(ChangeCurrentPassword request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		ChangeCurrentPasswordResponse response = new ChangeCurrentPasswordResponse();
		response.register(envelope);
		return (ChangeCurrentPasswordResponse)callService(request, envelope, ChangeCurrentPasswordResponse.class);
		}
	

	public ChangeRegistrationInformationResponse ChangeRegistrationInformation(ChangeRegistrationInformation request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		ChangeRegistrationInformationResponse response = new ChangeRegistrationInformationResponse();
		response.register(envelope);
		return (ChangeRegistrationInformationResponse)callService(request, envelope, ChangeRegistrationInformationResponse.class);
		}
	

	public GetBenefitStatusDetailsResponse GetBenefitStatusDetails(GetBenefitStatusDetails request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetBenefitStatusDetailsResponse response = new GetBenefitStatusDetailsResponse();
		response.register(envelope);
		return (GetBenefitStatusDetailsResponse)callService(request, envelope, GetBenefitStatusDetailsResponse.class);
		}
	

	/**
	 * Each call builds a fresh envelope and transport, so concurrent calls share only the context
	 * and the stored preferences.
	 */
	public GetClaimDetailsResponse GetClaimDetails(GetClaimDetails request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetClaimDetailsResponse response = new GetClaimDetailsResponse();
		response.register(envelope);
		return (GetClaimDetailsResponse)callService(request, envelope, GetClaimDetailsResponse.class);
		}

	public GetEligibilityDetailsResponse GetEligibilityDetails(GetEligibilityDetails request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetEligibilityDetailsResponse response = new GetEligibilityDetailsResponse();
		response.register(envelope);
		return (GetEligibilityDetailsResponse)callService(request, envelope, GetEligibilityDetailsResponse.class);
	}

	public GetHourBankDetailsResponse GetHourBankDetails(GetHourBankDetails request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetHourBankDetailsResponse response = new GetHourBankDetailsResponse();
		response.register(envelope);
		return (GetHourBankDetailsResponse)callService(request, envelope, GetHourBankDetailsResponse.class);
	}

	public GetDependentsForPHIAuthorizationResponse GetDependentsForPHIAuthorization(GetDependentsForPHIAuthorization request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetDependentsForPHIAuthorizationResponse response = new GetDependentsForPHIAuthorizationResponse();
		response.register(envelope);
		return (GetDependentsForPHIAuthorizationResponse)callService(request, envelope, GetDependentsForPHIAuthorizationResponse.class);
	}

	/**
	 * Offline, the result is a new GetHourBankDisclaimerMessageResponse with only its error string
	 * set by this class.
	 */
	public GetHourBankDisclaimerMessageResponse GetHourBankDisclaimerMessage(GetHourBankDisclaimerMessage request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetHourBankDisclaimerMessageResponse response = new GetHourBankDisclaimerMessageResponse();
		response.register(envelope);
		return (GetHourBankDisclaimerMessageResponse)callService(request, envelope, GetHourBankDisclaimerMessageResponse.class);
	}

	public GetEligibilitySearchLookupsResponse GetEligibilitySearchLookups(GetEligibilitySearchLookups request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetEligibilitySearchLookupsResponse response = new GetEligibilitySearchLookupsResponse();
		response.register(envelope);
		return (GetEligibilitySearchLookupsResponse)callService(request, envelope, GetEligibilitySearchLookupsResponse.class);
	}

	public GetEligibleFamilyMemberResponse GetEligibleFamilyMember(GetEligibleFamilyMember request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetEligibleFamilyMemberResponse response = new GetEligibleFamilyMemberResponse();
		response.register(envelope);
		return (GetEligibleFamilyMemberResponse)callService(request, envelope, GetEligibleFamilyMemberResponse.class);
	}

	public GetFeedbackDetailsResponse GetFeedbackDetails(GetFeedbackDetails request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetFeedbackDetailsResponse response = new GetFeedbackDetailsResponse();
		response.register(envelope);
		return (GetFeedbackDetailsResponse)callService(request, envelope, GetFeedbackDetailsResponse.class);
	}

	public GetFormsDocumentsResponse GetFormsDocuments(GetFormsDocuments request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetFormsDocumentsResponse response = new GetFormsDocumentsResponse();
		response.register(envelope);
		return (GetFormsDocumentsResponse)callService(request, envelope, GetFormsDocumentsResponse.class);
	}

	/**
	 * A SOAP 1.2 fault yields a SearchFormsAndDocumentsResponse whose error string is the
	 * service's faultstring.
	 */
	public SearchFormsAndDocumentsResponse SearchFormsAndDocuments(SearchFormsAndDocuments request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);
		
		SearchFormsAndDocumentsResponse response = new SearchFormsAndDocumentsResponse();
		response.register(envelope);
		return (SearchFormsAndDocumentsResponse)callService(request, envelope, SearchFormsAndDocumentsResponse.class);
	}

	public GetFormsHeaderResponse GetFormsHeader(GetFormsHeader request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetFormsHeaderResponse response = new GetFormsHeaderResponse();
		response.register(envelope);
		return (GetFormsHeaderResponse)callService(request, envelope, GetFormsHeaderResponse.class);
	}

	/**
	 * On every successful call, as for all operations here, the raw reply text and the parsed
	 * object are printed to standard output.
	 */
	public GetMenuResponse GetMenu(GetMenu request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetMenuResponse response = new GetMenuResponse();
		response.register(envelope);
		return (GetMenuResponse)callService(request, envelope, GetMenuResponse.class);
	}

	public GetMessagesForUserResponse GetMessagesForUser(GetMessagesForUser request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetMessagesForUserResponse response = new GetMessagesForUserResponse();
		response.register(envelope);
		return (GetMessagesForUserResponse)callService(request, envelope, GetMessagesForUserResponse.class);
	}

	public GetMessageHeadersResponse GetMessageHeaders(GetMessageHeaders request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetMessageHeadersResponse response = new GetMessageHeadersResponse();
		response.register(envelope);
		return (GetMessageHeadersResponse)callService(request, envelope, GetMessageHeadersResponse.class);
	}

	public GetOfficeAddressResponse GetOfficeAddress(GetOfficeAddress request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetOfficeAddressResponse response = new GetOfficeAddressResponse();
		response.register(envelope);
		return (GetOfficeAddressResponse)callService(request, envelope, GetOfficeAddressResponse.class);
	}

	/**
	 * The connectivity check runs per call, so this may return the No Network result even if an
	 * earlier call succeeded.
	 */
	public GetParticipantEligibilityResponse GetParticipantEligibility(GetParticipantEligibility request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);
		
		GetParticipantEligibilityResponse response = new GetParticipantEligibilityResponse();
		response.register(envelope);
		return (GetParticipantEligibilityResponse)callService(request, envelope, GetParticipantEligibilityResponse.class);
	}

	public GetParticipantAddressResponse GetParticipantAddress(GetParticipantAddress request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);
		
		GetParticipantAddressResponse response = new GetParticipantAddressResponse();
		response.register(envelope);
		return (GetParticipantAddressResponse)callService(request, envelope, GetParticipantAddressResponse.class);
	}

	public AddParticipantAddressResponse AddParticipantAddress(AddParticipantAddress request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		AddParticipantAddressResponse response = new AddParticipantAddressResponse();
		response.register(envelope);
		return (AddParticipantAddressResponse)callService(request, envelope, AddParticipantAddressResponse.class);
	}

	/**
	 * Same flow as AddParticipantAddress, with the reply mapped to
	 * VerifyParticipantAddressResponse.
	 */
	public VerifyParticipantAddressResponse VerifyParticipantAddress(VerifyParticipantAddress request) throws Exception {

		SoapSerializationEnvelope envelope = getEnvelope(request);

		VerifyParticipantAddressResponse response = new VerifyParticipantAddressResponse();
		response.register(envelope);
		return (VerifyParticipantAddressResponse)callService(request, envelope, VerifyParticipantAddressResponse.class);
	}

	public GetAlternateAddressResponse GetAlternateAddress(GetAlternateAddress request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetAlternateAddressResponse response = new GetAlternateAddressResponse();
		response.register(envelope);
		return (GetAlternateAddressResponse)callService(request, envelope, GetAlternateAddressResponse.class);
	}

	public GetPensionStatementDetailsResponse GetPensionStatementDetails(GetPensionStatementDetails request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetPensionStatementDetailsResponse response = new GetPensionStatementDetailsResponse();
		response.register(envelope);
		return (GetPensionStatementDetailsResponse)callService(request, envelope, GetPensionStatementDetailsResponse.class);
	}

	/**
	 * Returns null if the service call completes but leaves the envelope body empty, since null
	 * passes both casts.
	 */
	public GetRenderDocumentsResponse GetRenderDocuments(GetRenderDocuments request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetRenderDocumentsResponse response = new GetRenderDocumentsResponse();
		response.register(envelope);
		return (GetRenderDocumentsResponse)callService(request, envelope, GetRenderDocumentsResponse.class);
	}

	public GetTrustFeatureDetialsResponse GetTrustFeatureDetials(GetTrustFeatureDetials request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetTrustFeatureDetialsResponse response = new GetTrustFeatureDetialsResponse();
		response.register(envelope);
		return (GetTrustFeatureDetialsResponse)callService(request, envelope, GetTrustFeatureDetialsResponse.class);
	}

	public GetTrusteeDocumentResponse GetTrusteeDocument(GetTrusteeDocument request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetTrusteeDocumentResponse response = new GetTrusteeDocumentResponse();
		response.register(envelope);
		return (GetTrusteeDocumentResponse)callService(request, envelope, GetTrusteeDocumentResponse.class);
	}

	/**
	 * The request's GetSoapParams alone decides what is sent in the body; this method adds nothing
	 * beyond the header.
	 */
	public SearchTrustDataVaultResponse SearchTrustDataVault(SearchTrustDataVault request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		SearchTrustDataVaultResponse response = new SearchTrustDataVaultResponse();
		response.register(envelope);
		return (SearchTrustDataVaultResponse)callService(request, envelope, SearchTrustDataVaultResponse.class);
	}

	public GetTrusteeHeaderResponse GetTrusteeHeader(GetTrusteeHeader request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetTrusteeHeaderResponse response = new GetTrusteeHeaderResponse();
		response.register(envelope);
		return (GetTrusteeHeaderResponse)callService(request, envelope, GetTrusteeHeaderResponse.class);
	}

	public SearchProviderLocationResponse SearchProviderLocation(SearchProviderLocation request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		SearchProviderLocationResponse response = new SearchProviderLocationResponse();
		response.register(envelope);
		return (SearchProviderLocationResponse)callService(request, envelope, SearchProviderLocationResponse.class);
	}

	public GetVisionProviderSearchResponse GetVisionProviderSearch(GetVisionProviderSearch request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetVisionProviderSearchResponse response = new GetVisionProviderSearchResponse();
		response.register(envelope);
		return (GetVisionProviderSearchResponse)callService(request, envelope, GetVisionProviderSearchResponse.class);
	}
	
	/**
	 * This sending operation also reports offline and fault outcomes through the response's error
	 * string, so getting an object back does not mean the feedback was delivered.
	 */
	public SendFeedbackDetailsResponse SendFeedbackDetails(SendFeedbackDetails request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		SendFeedbackDetailsResponse response = new SendFeedbackDetailsResponse();
		response.register(envelope);
		return (SendFeedbackDetailsResponse)callService(request, envelope, SendFeedbackDetailsResponse.class);
	}

	public GetVisionProviderSearchByLatLongResponse GetVisionProviderSearchByLatLong(GetVisionProviderSearchByLatLong request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetVisionProviderSearchByLatLongResponse response = new GetVisionProviderSearchByLatLongResponse();
		response.register(envelope);
		return (GetVisionProviderSearchByLatLongResponse)callService(request, envelope, GetVisionProviderSearchByLatLongResponse.class);
	}
	
	public GetRenderIDCardResponse GetRenderIDCard(GetRenderIDCard request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		GetRenderIDCardResponse response = new GetRenderIDCardResponse();
		response.register(envelope);
		return (GetRenderIDCardResponse)callService(request, envelope, GetRenderIDCardResponse.class);
	}
	
	/**
	 * Last operation; like all but Authenticate, it sends the stored email, device id and token
	 * header.
	 */
	public RenderIDCardForAndroidResponse RenderIDCardForAndroid(RenderIDCardForAndroid request) throws Exception {
		SoapSerializationEnvelope envelope = getEnvelope(request);

		RenderIDCardForAndroidResponse response = new RenderIDCardForAndroidResponse();
		response.register(envelope);
		return (RenderIDCardForAndroidResponse)callService(request, envelope, RenderIDCardForAndroidResponse.class);
	}
	
	/**
	 * Returns the deserialized body on success. Offline it returns clasz.newInstance() with error
	 * "No Network", and on a SOAP 1.2 fault a new clasz instance carrying the fault string. clasz
	 * must therefore be a BaseObject subclass with an accessible no-argument constructor. Example:
	 * GetMenu while offline yields a GetMenuResponse whose only field set here is the error
	 * string.
	 */
	private BaseObject callService(BaseRequest request, SoapSerializationEnvelope envelope, Class clasz)throws Exception{
		BaseObject aResponse = null;
		try {
			// Connectivity is checked before any transport is created, so offline calls make no
			// network attempt.
			if (NWAUtils.isOnline(context)){
				// A new transport per call targets the host from the prod_host string resource;
				// the request's GetSoapAction value selects the operation.
				HttpTransportSE http = new HttpTransportSE(context.getString(R.string.prod_host));
				http.call(request.GetSoapAction(), envelope);
	
				// Prints http.responseDump, the raw reply text, to standard output.
				System.out.println("MWSservice response "+http.responseDump);
				
				// bodyIn is read as a BaseObject. If it holds any other type, this cast throws
				// inside the try and is rethrown, since its message lacks the fault prefix.
				aResponse = (BaseObject)envelope.bodyIn;
				System.out.println("Response"+aResponse);
			}
			else{
				// Reflection creates an empty response of the expected class, so callers get the
				// same type whether or not a request was sent.
				aResponse = (BaseObject)clasz.newInstance();
				aResponse.setErrorString("No Network");//setting default error string if there is no network
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A SOAP 1.2 fault is recognised by the exception message prefix, not by its type.
			// Every other exception, and any exception with a null message, is rethrown.
			if(e != null && e.getMessage() != null && e.getMessage().startsWith("org.ksoap2.SoapFault12")){ 
				// On this path the envelope's bodyIn is cast to SoapFault, and its faultstring
				// becomes the error string of the new empty response.
				SoapFault fault = (SoapFault)envelope.bodyIn;
				
				aResponse = (BaseObject)clasz.newInstance();//trying to create default object 
				System.out.println("Response2"+aResponse);
				aResponse.setErrorString(fault.faultstring);//setting error string same as service fault string
			}else{
				throw e;
			}
		}
		// Null only if bodyIn was null after a call that did not throw.
		return aResponse;
	}
	/**
	 * Builds one NWAHeader element in the service namespace with Email, DeviceID and Token
	 * children, in that order, and installs it as the envelope's only header. Email and token are
	 * looked up by the user id stored in shared preferences; the device id comes from the
	 * NWAAndroid application object.
	 */
	private void addHeaderToEnvelope(SoapSerializationEnvelope envelope){
		
		Element nwaHeader = new Element().createElement("http://www.benefits.example/", "NWAHeader");
		//Email child
		String mbrId = SharedPreferenceUitl.getUserId(context);
		// The email is keyed by mbrId, so it follows whichever user id is stored at call time.
		String userEmail = SharedPreferenceUitl.getUserEmail(context, mbrId);
		Element username = new Element().createElement("http://www.benefits.example/", "Email");
		username.addChild(Node.TEXT, userEmail);
		
		nwaHeader.addChild(Node.ELEMENT, username);
		
		//DeviceId child
		String deviceid = ((NWAAndroid)context.getApplicationContext()).getDeviceId_2();
		Element DeviceID = new Element().createElement("http://www.benefits.example/", "DeviceID");
		DeviceID.addChild(Node.TEXT, deviceid);
		
		nwaHeader.addChild(Node.ELEMENT, DeviceID);

		//add tokenChild
		String userToken = SharedPreferenceUitl.getUserToken(context, mbrId);
		// Token is the last child; the order of the addChild calls fixes the order of the children
		// in the header.
		Element Token = new Element().createElement("http://www.benefits.example/", "Token");
		Token.addChild(Node.TEXT, userToken);
		
		nwaHeader.addChild(Node.ELEMENT, Token);
		
		//add header to envelope.
		envelope.headerOut = new Element[1];
		// headerOut is replaced with a fresh one-element array, so any header set earlier on this
		// envelope is dropped.
		envelope.headerOut[0] = nwaHeader;
	}
	/**
	 * Used by every operation except Authenticate. Produces a SOAP 1.2 envelope with the dotNet
	 * flag from IsDotNet, the request's parameters as the outgoing body, and the user header.
	 */
	private SoapSerializationEnvelope getEnvelope(BaseRequest request){
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.dotNet = IsDotNet;
		// The body comes from GetSoapParams, while the header goes separately into headerOut, so
		// the two steps do not affect each other.
		envelope.setOutputSoapObject(request.GetSoapParams());
		addHeaderToEnvelope(envelope);
		return envelope;
	}
}
