/*
 * Part of the MWS stand-in (see MwsServer): vision providers, office locations and feedback.
 */
package mws;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

class MapsOps {
	/** The fields of a vision provider, as ProviderDetails names them; Distance is computed. */
	static final String[] PROVIDER_FIELDS = { "FullName", "AddressLine1", "AddressLine2", "City", "State",
			"PostalCode", "OfficePhone", "ServicesProvided", "Latitude", "Longitude" };
	/** The fields of an office, as Address names them; Distance is computed. */
	static final String[] OFFICE_FIELDS = { "OfficeName", "OfficeAddress", "City", "State", "ZipCode", "Phone",
			"OperationHours", "Latitude", "Longitude" };
	static final double EARTH_RADIUS_MILES = 3958.8;

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("GetVisionProviderSearchByLatLong", MapsOps::getVisionProviderSearchByLatLong);
		operations.put("GetVisionProviderSearch", MapsOps::getVisionProviderSearch);
		operations.put("SearchProviderLocation", MapsOps::searchProviderLocation);
		operations.put("GetOfficeAddress", MapsOps::getOfficeAddress);
		operations.put("GetFeedbackDetails", MapsOps::getFeedbackDetails);
		operations.put("SendFeedbackDetails", MapsOps::sendFeedbackDetails);
	}

	/** The providers, nearest to the given point first, each with its distance in miles. */
	static void getVisionProviderSearchByLatLong(Call call, X result) {
		double latitude = Double.parseDouble(call.param("latitude").trim());
		double longitude = Double.parseDouble(call.param("longitude").trim());
		List<Element> providers = byDistance(call, "visionProvider", latitude, longitude);
		X vision = result.child("Vision");
		if (providers.isEmpty()) {
			vision.add("Error", "No vision providers were found near this location.");
		}
		X list = vision.child("VisionProviders");
		for (Element provider : providers) {
			item(list.child("ProviderDetails"), provider, PROVIDER_FIELDS).add("Distance",
					miles(provider, latitude, longitude));
		}
	}

	/** The providers whose name contains the text, case ignored; no point is given, so no distance. */
	static void getVisionProviderSearch(Call call, X result) {
		String text = call.param("providerAddress").trim().toLowerCase(Locale.ROOT);
		List<Element> providers = new ArrayList<Element>();
		for (Element provider : table(call, "visionProvider")) {
			if (!text.isEmpty() && provider.getAttribute("FullName").toLowerCase(Locale.ROOT).contains(text)) {
				providers.add(provider);
			}
		}
		X vision = result.child("Vision");
		if (providers.isEmpty()) {
			vision.add("Error", "No vision provider or clinic name contains \"" + call.param("providerAddress") + "\".");
		}
		X list = vision.child("VisionProviders");
		for (Element provider : providers) {
			item(list.child("ProviderDetails"), provider, PROVIDER_FIELDS);
		}
	}

	/** The places whose zip, city or address contains the text, case ignored, with their coordinates. */
	static void searchProviderLocation(Call call, X result) {
		String text = call.param("address").trim().toLowerCase(Locale.ROOT);
		X locations = result.child("Locations");
		List<Element> places = new ArrayList<Element>();
		for (Element place : table(call, "place")) {
			if (!text.isEmpty() && (place.getAttribute("zip").contains(text)
					|| place.getAttribute("city").toLowerCase(Locale.ROOT).contains(text)
					|| place.getAttribute("address").toLowerCase(Locale.ROOT).contains(text))) {
				places.add(place);
			}
		}
		if (places.isEmpty()) {
			locations.add("Error", "No place matches \"" + call.param("address") + "\". Enter a zip code, city or address.");
		}
		X list = locations.child("SuggestLocations");
		for (Element place : places) {
			list.child("Location")
					.add("Address", place.getAttribute("address") + ", " + place.getAttribute("city") + ", "
							+ place.getAttribute("state") + " " + place.getAttribute("zip"))
					.add("Latitude", place.getAttribute("Latitude"))
					.add("Longitude", place.getAttribute("Longitude"));
		}
	}

	/** The offices, nearest to the given point first, each with its distance in miles. */
	static void getOfficeAddress(Call call, X result) {
		double latitude = Double.parseDouble(call.param("latitude").trim());
		double longitude = Double.parseDouble(call.param("longitude").trim());
		X list = result.child("AddressDetails");
		for (Element office : byDistance(call, "office", latitude, longitude)) {
			item(list.child("Address"), office, OFFICE_FIELDS).add("Distance", miles(office, latitude, longitude));
		}
	}

	/** The member's plans, the feedback subjects and the member's phone numbers. */
	static void getFeedbackDetails(Call call, X result) {
		X feedback = result.child("Feedback");
		Element member = call.data().member(call.param("userID").trim());
		X plans = feedback.child("PlanName");
		X subjects = feedback.child("Subject");
		X phones = feedback.child("PhoneNumber");
		if (member == null) {
			return;
		}
		for (Element plan : Data.children(member, "feedbackPlan")) {
			plans.child("Trust").add("TrustName", plan.getAttribute("name"));
		}
		for (int i = 0; i < table(call, "feedbackSubject").size(); i++) {
			subjects.child("FeedbackSubject");
		}
		for (Element phone : Data.children(member, "contactPhone")) {
			phones.child("Phone").add("Number", phone.getAttribute("number"));
		}
	}

	/**
	 * Stores the feedback with the member of the user id; an unknown member, a subject that is not
	 * one of the subjects (spaces and case ignored) or an empty message is refused.
	 */
	static void sendFeedbackDetails(Call call, X result) {
		X status = result.child("FeedbackDetails");
		Element member = call.data().member(call.param("userID").trim());
		boolean knownSubject = false;
		for (Element subject : table(call, "feedbackSubject")) {
			knownSubject |= subject.getAttribute("name").equalsIgnoreCase(call.param("subject").trim());
		}
		if (member == null || !knownSubject || call.param("message").trim().isEmpty()) {
			status.add("SendFeedbackResult", "Failure");
			return;
		}
		Element feedback = call.data().document.createElement("feedback");
		for (String name : new String[] { "subClassificationCode", "planName", "subject", "emailID", "message",
				"phoneNumber", "deviceInfo", "OSInfo" }) {
			feedback.setAttribute(name, call.param(name));
		}
		member.appendChild(feedback);
		status.add("SendFeedbackResult", "Success");
	}

	/** The rows of a table of this group, i.e. the top-level elements with this name. */
	static List<Element> table(Call call, String name) {
		return Data.children(call.data().document.getDocumentElement(), name);
	}

	static List<Element> byDistance(Call call, String name, double latitude, double longitude) {
		List<Element> rows = table(call, name);
		rows.sort((a, b) -> Double.compare(distance(a, latitude, longitude), distance(b, latitude, longitude)));
		return rows;
	}

	static X item(X item, Element row, String[] fields) {
		for (String field : fields) {
			item.add(field, row.getAttribute(field));
		}
		return item;
	}

	static String miles(Element row, double latitude, double longitude) {
		return String.format(Locale.ROOT, "%.2f", distance(row, latitude, longitude));
	}

	/** Great-circle distance in miles from the point to the row's Latitude and Longitude. */
	static double distance(Element row, double latitude, double longitude) {
		double lat1 = Math.toRadians(latitude);
		double lat2 = Math.toRadians(Double.parseDouble(row.getAttribute("Latitude")));
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(Double.parseDouble(row.getAttribute("Longitude")) - longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(h));
	}
}
