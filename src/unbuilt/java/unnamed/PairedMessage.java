/*
 * The static block builds the single default instance and registers it with GeneratedMessageLite
 * when the class loads, so getDefaultInstance and dispatchMethod can hand it out. dispatchMethod
 * answers the runtime's numeric method codes. The getters substitute SubmessageDefaults' default
 * instance for a null field, while the field itself stays null.
 */
package unnamed;

/**
 * A message with two submessages; a missing one reads as its default instance.
 */
public final class PairedMessage
 extends GeneratedMessageLite
{
	private static final PairedMessage DEFAULT_INSTANCE;

	static
	{
		DEFAULT_INSTANCE = new PairedMessage();
		GeneratedMessageLite.registerDefaultInstance(
		 PairedMessage.class, DEFAULT_INSTANCE);
	}

	private int bitField;
	private SubmessageDefaults primarySubmessage;
	private SubmessageDefaults secondarySubmessage;

	public static PairedMessage getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dispatchMethod(int MethodToInvoke, GeneratedMessageLite arg)
	{
		// The code is shifted down by one. MethodToInvoke 4 reaches case 3 and returns a new empty
		// message, and 6 returns the shared default. Shifted values outside 2 to 6 return null.
		switch(MethodToInvoke - 1)
		{
			case 2 ->
			{
				Object[] UnImplementedObject = {"", "", ""};
				RawMessageInfo objectinfo = new RawMessageInfo(
				 DEFAULT_INSTANCE, "", (Object[]) UnImplementedObject);
				return objectinfo;
			}
			case 3 ->
			{
				return new PairedMessage();
			}
			case 4 ->
			{
				ConstructedValue builder = new ConstructedValue(
				 DEFAULT_INSTANCE);
				return builder;
			}
			case 5 ->
			{
				return DEFAULT_INSTANCE;
			}
			case 6 ->
			{
				return DefaultInstanceOf(PairedMessage.class);
			}
		}
		return null;
	}

	public final SubmessageDefaults getPrimarySubmessage()
	{
		return (primarySubmessage == null)
		 ? SubmessageDefaults.getDefaultInstance() : primarySubmessage;
	}

	public final SubmessageDefaults getSecondarySubmessage()
	{
		return (secondarySubmessage == null)
		 ? SubmessageDefaults.getDefaultInstance() : secondarySubmessage;
	}
}
