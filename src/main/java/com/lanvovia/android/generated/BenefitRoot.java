/*
 * Top-level benefits result: an error string plus eligibility, medical, dental and vision
 * sections, each of a nested serializable type. The indexed accessors share order 0 to 4, and
 * register maps this class and then the four nested types, so one call prepares an envelope for
 * the whole tree.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BenefitRoot extends BaseObject {
	public String Error;
	public EligibleMultiPlans EligibilityRoot;
	public MedicalMultiPlans MedicalRoot;
	public DentalMultiPlans DentalRoot;
	public ArrayOfBenefitVision VisionRoot;
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0: 
			return Error;
		case 1: 
			return EligibilityRoot;
		case 2:
			return MedicalRoot;
		case 3:
			return DentalRoot;
		case 4:
			return VisionRoot;
		}
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		return 5;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Indices 1 to 4 declare class types rather than strings, so the envelope needs those
		// classes mapped, which register provides.
		switch (index) {
		case 0:
			info.name = "Error";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "EligibilityRoot";
			info.type = EligibleMultiPlans.class;
			break;
		case 2:
			info.name = "MedicalRoot";
			info.type = MedicalMultiPlans.class;
			break;
		case 3:
			info.name = "DentalRoot";
			info.type = DentalMultiPlans.class;
			break;
		case 4:
			info.name = "VisionRoot";
			info.type = ArrayOfBenefitVision.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		// Each index casts to its own type; for example, a value set at index 3 must be a
		// DentalMultiPlans, or the cast throws.
		switch (index) {
		case 0: 
			Error = (String)value;
			break;
		case 1: 
			EligibilityRoot = (EligibleMultiPlans)value;
			break;
		case 2:
			MedicalRoot = (MedicalMultiPlans)value;
			break;
		case 3:
			DentalRoot = (DentalMultiPlans)value;
			break;
		case 4:
			VisionRoot = (ArrayOfBenefitVision)value;
			break;
		}
	}
	
	public void register(SoapSerializationEnvelope envelope){
		// Nested types are registered after this one; dropping any of those calls would leave that
		// section without a mapping on the envelope.
		envelope.addMapping("http://www.healthplan.example/", "BenefitRoot", this.getClass());
		(new EligibleMultiPlans()).register(envelope);
		(new MedicalMultiPlans()).register(envelope);
		(new DentalMultiPlans()).register(envelope);
		(new ArrayOfBenefitVision()).register(envelope);
	}
}
