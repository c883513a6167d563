/*
 * Part of the MWS stand-in (see MwsServer): trust features: benefit status, hour bank, pension
 * statements and ID cards.
 */
package mws;

import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

class TrustOps {
	/** The fields of a BenefitEligibility, read from the plan's attributes of the same names. */
	static final String[] ELIGIBILITY = { "SubscriberID", "DeptNumber", "BenefitType", "BenefitFund", "BenefitPlan",
			"PlanCategory", "CarrierName", "CarrierURL", "ParticipantName", "MostRecentCoveredMonth", "GroupName",
			"PlanName" };
	/** The fields that name a plan in each of its amounts (Deductibles and the maximums). */
	static final String[] PLAN_KEYS = { "BenefitType", "BenefitFund", "BenefitPlan", "PlanCategory" };
	static final String[] HOUR_BANK_PLAN = { "GroupName", "ParticipantName", "PlanName", "FundName", "FundPlan",
			"MostRecentCoveredMonth", "HoursBankBalance", "MonthOfCoverage" };
	static final DateTimeFormatter WORK_MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US);

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("GetTrustFeatureDetials", TrustOps::getTrustFeatureDetials);
		operations.put("GetFamilyMembersForBenefits", TrustOps::getFamilyMembersForBenefits);
		operations.put("GetBenefitStatusDetails", TrustOps::getBenefitStatusDetails);
		operations.put("GetHourBankDetails", TrustOps::getHourBankDetails);
		operations.put("GetHourBankDisclaimerMessage", TrustOps::getHourBankDisclaimerMessage);
		operations.put("GetPensionStatementDetails", TrustOps::getPensionStatementDetails);
		operations.put("RenderIDCardForAndroid", TrustOps::renderIDCard);
		operations.put("GetRenderIDCard", TrustOps::renderIDCard);
	}

	/** The trusts of the member with this e-mail whose trust table row offers featureName. */
	static void getTrustFeatureDetials(Call call, X result) {
		X list = result.child("Trust");
		Element member = call.data().memberByEmail(call.param("emailID"));
		if (member == null) {
			return;
		}
		for (Element record : Data.children(member, "trust")) {
			Element trust = trust(call, record.getAttribute("id"));
			if (trust != null && offers(trust, call.param("featureName"))) {
				list.child("TrustDetails")
						.add("TrustID", trust.getAttribute("id"))
						.add("TrustDescription", trust.getAttribute("description"))
						.add("IsPensionTrust", trust.getAttribute("pension"));
			}
		}
	}

	/** The family members the member has under the trust. */
	static void getFamilyMembersForBenefits(Call call, X result) {
		X list = result.child("FamilyMembers");
		Element record = record(call);
		if (record == null) {
			return;
		}
		for (Element person : Data.children(record, "family")) {
			list.child("MemberDetails")
					.add("UserName", person.getAttribute("name"))
					.add("UserDetails", person.getAttribute("details"))
					.add("LoggedInUser", person.getAttribute("self"));
		}
	}

	/**
	 * The member's plans under the trust that are in effect in the requested year, each as an
	 * eligibility row of its type with its amounts; an Error when there is none.
	 */
	static void getBenefitStatusDetails(Call call, X result) {
		X details = result.child("BenefitStatusDetails");
		Element record = record(call);
		long year = call.longParam("year");
		List<Element> plans = new ArrayList<Element>();
		for (Element plan : record == null ? new ArrayList<Element>() : Data.children(record, "plan")) {
			if (Long.parseLong(plan.getAttribute("from")) <= year
					&& (!plan.hasAttribute("to") || Long.parseLong(plan.getAttribute("to")) >= year)) {
				plans.add(plan);
			}
		}
		if (plans.isEmpty()) {
			details.add("Error", "No benefit status was found for " + description(call) + " in " + year + ".");
			return;
		}
		X eligibility = details.child("EligibilityRoot");
		X medicalEligibility = eligibility.child("MedicalEligibility");
		X dentalEligibility = eligibility.child("DentalEligibility");
		X visionEligibility = eligibility.child("VisionEligibility");
		X medicalPlans = details.child("MedicalRoot").child("MedicalPlan");
		X dentalPlans = details.child("DentalRoot").child("DentalPlan");
		X visits = details.child("VisionRoot");
		for (Element plan : plans) {
			String type = plan.getAttribute("BenefitType");
			X eligible = "Medical".equals(type) ? medicalEligibility
					: "Dental".equals(type) ? dentalEligibility : visionEligibility;
			fields(eligible.child("Eligible").child("EligibilityDetails").child("BenefitEligibility"), plan, ELIGIBILITY);
			if ("Medical".equals(type)) {
				X medical = medicalPlans.child("PlanMedical");
				amounts(medical.child("MedicalDeductibles"), plan, "deductible", "Deductibles", "Deductible");
				amounts(medical.child("MedicalOutOfPocketMaximum"), plan, "outOfPocket", "BenefitPocketMax", "OOP");
			} else if ("Dental".equals(type)) {
				X dental = dentalPlans.child("PlanDental");
				amounts(dental.child("DentalDeductibles"), plan, "deductible", "Deductibles", "Deductible");
				amounts(dental.child("DentalCalendarYearMaximum"), plan, "calendarYearMax", "BenefitCalendarYearMax",
						"CalMaxYear");
			} else {
				for (Element visit : Data.children(plan, "visit")) {
					fields(visits.child("BenefitVision"), plan, "BenefitFund", "PlanCategory")
							.add("TrackCode", visit.getAttribute("service"))
							.add("LastClaimsDate", visit.getAttribute("date"))
							.add("BenefitPlan", plan.getAttribute("BenefitPlan"));
				}
			}
		}
	}

	/** One item per amount record: For, Total, Used and the Remaining computed from them. */
	static void amounts(X list, Element plan, String record, String item, String prefix) {
		for (Element amount : Data.children(plan, record)) {
			double total = Double.parseDouble(amount.getAttribute("total"));
			double used = Double.parseDouble(amount.getAttribute("used"));
			fields(list.child(item), plan, PLAN_KEYS)
					.add(prefix + "For", amount.getAttribute("for"))
					.add(prefix + "Total", amount.getAttribute("total"))
					.add(prefix + "Used", amount.getAttribute("used"))
					.add(prefix + "Remaining", String.format(Locale.US, "%.2f", Math.max(0, total - used)));
		}
	}

	/** The member's hour bank plan under the trust and its six latest work months, oldest first. */
	static void getHourBankDetails(Call call, X result) {
		X details = result.child("HoursBankDetails");
		Element record = record(call);
		List<Element> banks = record == null ? new ArrayList<Element>() : Data.children(record, "hourbank");
		if (banks.isEmpty()) {
			details.add("Error", "No hour bank details were found for " + description(call) + ".");
			return;
		}
		Element bank = banks.get(0);
		fields(details.child("PlanDetails").child("HourBankPlan"), bank, HOUR_BANK_PLAN);
		List<Element> months = Data.children(bank, "month");
		months.sort(Comparator.comparing((Element month) -> YearMonth.parse(month.getAttribute("work"), WORK_MONTH)));
		X hours = details.child("HoursDetails");
		for (Element month : months.subList(Math.max(0, months.size() - 6), months.size())) {
			hours.child("HoursBank")
					.add("WorkMonth", month.getAttribute("work"))
					.add("HoursReported", month.getAttribute("reported"))
					.add("HoursCoverage", month.getAttribute("coverage"))
					.add("MaximumBankHoursAllowed", bank.getAttribute("MaximumBankHoursAllowed"))
					.add("ContactNumber", bank.getAttribute("ContactNumber"));
		}
	}

	/** The disclaimer messages of the fund and plan. */
	static void getHourBankDisclaimerMessage(Call call, X result) {
		X list = result.child("Messages");
		for (Element disclaimer : Data.children(call.data().document.getDocumentElement(), "disclaimer")) {
			if (disclaimer.getAttribute("fund").equalsIgnoreCase(call.param("fundName"))
					&& disclaimer.getAttribute("plan").equalsIgnoreCase(call.param("planName"))) {
				for (Element message : Data.children(disclaimer, "message")) {
					list.child("HoursBankDisclaimer").add("Message", message.getTextContent().trim());
				}
			}
		}
	}

	/** The member's pension statements under the trust; an Error when there is none. */
	static void getPensionStatementDetails(Call call, X result) {
		X details = result.child("PensionDetails");
		Element record = record(call);
		List<Element> statements = record == null ? new ArrayList<Element>() : Data.children(record, "statement");
		if (statements.isEmpty()) {
			details.add("Error", "No pension statements were found for " + description(call) + ".");
			return;
		}
		X pension = details.child("Pension");
		for (Element statement : statements) {
			X document = pension.child("Document")
					.add("DocumentTitle", statement.getAttribute("title"))
					.add("DocumentLocation", statement.getAttribute("location"))
					.add("DocumentType", statement.getAttribute("type"));
			if (statement.hasAttribute("url")) {
				document.add("DocumentURL", statement.getAttribute("url"));
			}
		}
	}

	/** The front of the member's ID card of the trust, base64-encoded; an Error when there is none. */
	static void renderIDCard(Call call, X result) {
		X details = result.child("RenderDetails");
		Element record = record(call);
		List<Element> cards = record == null ? new ArrayList<Element>() : Data.children(record, "idcard");
		if (cards.isEmpty()) {
			details.add("Error", "No ID card was found for " + description(call) + ".");
			return;
		}
		details.add("FileContentFront", Base64.getEncoder()
				.encodeToString(cards.get(0).getTextContent().trim().getBytes(StandardCharsets.UTF_8)));
	}

	/** The trust table row with this id, or null. */
	static Element trust(Call call, String id) {
		for (Element trust : Data.children(call.data().document.getDocumentElement(), "trust")) {
			if (trust.getAttribute("id").equals(id)) {
				return trust;
			}
		}
		return null;
	}

	static boolean offers(Element trust, String featureName) {
		for (Element feature : Data.children(trust, "feature")) {
			if (feature.getAttribute("name").equalsIgnoreCase(featureName)) {
				return true;
			}
		}
		return false;
	}

	/** The description of the requested trust, or its id when the table has none. */
	static String description(Call call) {
		Element trust = trust(call, call.param("trustID"));
		return trust == null ? call.param("trustID") : trust.getAttribute("description");
	}

	/** The records of the member with the request's userID under the request's trustID, or null. */
	static Element record(Call call) {
		Element member = call.data().member(call.param("userID").trim());
		if (member == null) {
			return null;
		}
		for (Element record : Data.children(member, "trust")) {
			if (record.getAttribute("id").equals(call.param("trustID"))) {
				return record;
			}
		}
		return null;
	}

	/** Adds the element's attributes of these names as children; absent attributes add nothing. */
	static X fields(X item, Element source, String... names) {
		for (String name : names) {
			if (source.hasAttribute(name)) {
				item.add(name, source.getAttribute(name));
			}
		}
		return item;
	}
}
