/*
 * Part of the MWS stand-in (see MwsServer): claims, eligibility and eligibility look-up. Each
 * family record (<family> in a member, with the FamilyDetails and look-up fields as attributes)
 * holds <claims type="MedicalClaim|..."> lists of <claim> records and <eligibility> months with
 * the <plan> records of a covered month.
 */
package mws;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ClaimsOps {
	/** The text the app compares with its no_data_available string: a claim without a document. */
	static final String NO_DATA = "No Data Available";
	static final String[] FAMILY = { "UserName", "UserDetails", "LoggedInUser" };
	static final String[] CLAIM = { "ClaimType", "DateOfService", "ProviderName", "Status", "Responsibility",
			"DocumentType", "ContactNumber" };
	static final String[] DISABILITY = { "ClaimType", "DisabilityDate", "BenefitPeriod", "ClaimStatus",
			"DocumentType", "ContactNumber" };
	static final String[] PRESCRIPTION = { "ClaimType", "DateFilled", "PharmacyName", "RXNo", "ClaimsStatus",
			"Charge", "TotalPaidAmount", "ProcessedDate", "ContactNumber" };
	/** The lists of a Claims entry, in the order the app shows their tabs, with their item names. */
	static final String[] CLAIM_LISTS = { "MedicalClaim", "DentalClaim", "VisionClaim", "ShortTermDisablity",
			"Prescription" };
	static final String[] CLAIM_ITEMS = { "ClaimsDetails", "ClaimsDetails", "ClaimsDetails", "DisabilityDetails",
			"PrescriptionDetails" };
	static final String[][] CLAIM_FIELDS = { CLAIM, CLAIM, CLAIM, DISABILITY, PRESCRIPTION };
	static final String[] MONTH = { "BenefitType", "CoverageMonth", "Covered", "Coverage", "ClaimsPayer",
			"CarrierUrl" };
	static final String[] PLAN = { "CarrierName", "ParticipantName", "GroupName", "PlanName", "PlanBenefit",
			"Status", "Reason", "ContactNumber" };
	static final String[] SEARCH = { "UserName", "UserDetails", "BirthDate", "SSN", "MemberID", "Enrolled",
			"AnnualEnrollment" };

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("GetFamilyMembersForClaims", ClaimsOps::getFamilyMembersForClaims);
		operations.put("GetClaimDetails", ClaimsOps::getClaimDetails);
		operations.put("GetEligibleFamilyMember", ClaimsOps::getEligibleFamilyMember);
		operations.put("GetEligibilityDetails", ClaimsOps::getEligibilityDetails);
		operations.put("GetParticipantEligibility", ClaimsOps::getParticipantEligibility);
		operations.put("GetEligibilitySearchLookups", ClaimsOps::getEligibilitySearchLookups);
	}

	/** The family members of the member with this user id who have claim records. */
	static void getFamilyMembersForClaims(Call call, X result) {
		familyWith(call, result.child("Family"), "claims");
	}

	/** The family members of the member with this user id who have eligibility records. */
	static void getEligibleFamilyMember(Call call, X result) {
		familyWith(call, result.child("Eligibility"), "eligibility");
	}

	static void familyWith(Call call, X list, String records) {
		Element member = call.data().member(call.param("userID").trim());
		if (member == null) {
			return;
		}
		for (Element family : Data.children(member, "family")) {
			if (!Data.children(family, records).isEmpty()) {
				copy(family, list.child("FamilyDetails"), FAMILY);
			}
		}
	}

	/**
	 * The claims of the family member with these userDetails, as one Claims entry holding a list
	 * per claim type the member has (an empty list for a type without claims); none for others.
	 */
	static void getClaimDetails(Call call, X result) {
		X list = result.child("ParticipantClaims");
		Element family = family(call);
		if (family == null || Data.children(family, "claims").isEmpty()) {
			return;
		}
		X entry = list.child("Claims");
		for (int type = 0; type < CLAIM_LISTS.length; type++) {
			for (Element claims : Data.children(family, "claims")) {
				if (CLAIM_LISTS[type].equals(claims.getAttribute("type"))) {
					X items = entry.child(CLAIM_LISTS[type]);
					for (Element claim : Data.children(claims, "claim")) {
						X item = items.child(CLAIM_ITEMS[type]);
						copy(claim, item, CLAIM_FIELDS[type]);
						if (CLAIM_FIELDS[type] != PRESCRIPTION) {
							// the document's path for GetRenderDocuments, or the no-document text
							item.add("ClaimDetails", claim.hasAttribute("document") ? claim.getAttribute("document") : NO_DATA);
						}
					}
				}
			}
		}
	}

	/** The months of each benefit type of the family member with these userDetails. */
	static void getEligibilityDetails(Call call, X result) {
		X eligibility = result.child("Eligibility");
		Element family = family(call);
		if (family == null || Data.children(family, "eligibility").isEmpty()) {
			eligibility.add("Error", "No eligibility was found for this member.");
			return;
		}
		X benefits = eligibility.child("Eligible");
		List<String> types = new ArrayList<String>();
		for (Element month : Data.children(family, "eligibility")) {
			if (!types.contains(month.getAttribute("BenefitType"))) {
				types.add(month.getAttribute("BenefitType"));
			}
		}
		for (String type : types) {
			X months = benefits.child("BenefitTypeDetails").child("EligibilityBenefit");
			for (Element month : Data.children(family, "eligibility")) {
				if (type.equals(month.getAttribute("BenefitType"))) {
					copy(month, months.child("EligibilityDetails"), MONTH);
				}
			}
		}
	}

	/** The plans of the family member with these userDetails in this benefit type and month. */
	static void getParticipantEligibility(Call call, X result) {
		X eligibility = result.child("Eligibility");
		Element family = family(call);
		if (family != null) {
			for (Element month : Data.children(family, "eligibility")) {
				if (month.getAttribute("BenefitType").equals(call.param("benefitType"))
						&& month.getAttribute("CoverageMonth").equals(call.param("monthYear"))
						&& "Yes".equalsIgnoreCase(month.getAttribute("Covered"))) {
					X plans = eligibility.child("EligibilityDetails");
					for (Element plan : Data.children(month, "plan")) {
						copy(plan, plans.child("ParticipantEligibilityDetails"), PLAN);
					}
					return;
				}
			}
		}
		eligibility.add("Error", "There is no " + call.param("benefitType") + " coverage in "
				+ call.param("monthYear") + ".");
	}

	/**
	 * The people whose member ID equals memberID or, for an SSN search (memberID empty), whose
	 * employee SSN read as a number equals ssn; no match is an Error.
	 */
	static void getEligibilitySearchLookups(Call call, X result) {
		X search = result.child("EligibleSearch");
		String memberId = call.param("memberID").trim();
		long ssn = call.longParam("ssn");
		List<Element> found = new ArrayList<Element>();
		NodeList families = call.data().document.getElementsByTagName("family");
		for (int i = 0; i < families.getLength(); i++) {
			Element family = (Element) families.item(i);
			String digits = family.getAttribute("SSN").replaceAll("\\D", "");
			if (memberId.length() > 0 ? memberId.equals(family.getAttribute("MemberID"))
					: digits.length() > 0 && Long.parseLong(digits) == ssn) {
				found.add(family);
			}
		}
		if (found.isEmpty()) {
			search.add("Error", "No one matches this " + (memberId.length() > 0 ? "member ID." : "SSN."));
			return;
		}
		X list = search.child("SearchList");
		for (Element family : found) {
			copy(family, list.child("UserSearchDetails"), SEARCH);
		}
	}

	/** The family record, of any member, with the request's userDetails; null when there is none. */
	static Element family(Call call) {
		NodeList families = call.data().document.getElementsByTagName("family");
		for (int i = 0; i < families.getLength(); i++) {
			Element family = (Element) families.item(i);
			if (family.getAttribute("UserDetails").equals(call.param("userDetails"))) {
				return family;
			}
		}
		return null;
	}

	/** Adds each field the record has as an attribute; fields it lacks are left out. */
	static void copy(Element record, X item, String[] fields) {
		for (String field : fields) {
			if (record.hasAttribute(field)) {
				item.add(field, record.getAttribute(field));
			}
		}
	}
}
