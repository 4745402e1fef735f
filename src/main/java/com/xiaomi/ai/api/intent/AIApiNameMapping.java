/*
 * Resolves intent-side type names into loaded Class objects. It picks a package or nesting rule
 * from the name's prefix and asks the JVM for the resulting binary class name. Nested enums are
 * found through a fixed table keyed by simple name, because their binary names carry the outer
 * class, which the simple name alone does not give. Other names are turned into binary names
 * directly. The table is built once when the class initializes and only read afterwards, so
 * findClass needs no setup or call order. A name that matches no class yields null rather than an
 * exception.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.ai.api.intent.domain.*;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the intent-side names to classes: "IntentionEntity.Video" and "Video.area" (an entity and
 * its entity type in the domain package), "DialogTask.select", "general", "Miai.Datetime", and
 * "Enum.Order" (a domain enum, by its simple name). Unknown names give null.
 */
public class AIApiNameMapping implements ApiNameMapping {
    /**
     * Package prefix with a trailing dot, so appending a simple or binary name gives a fully
     * qualified name directly, e.g. DOMAIN + "Video$area".
     */
    private static final String DOMAIN = "com.xiaomi.ai.api.intent.domain.";
    /**
     * Simple enum name to its nested enum class. Only the static block below fills it, and
     * findClass only reads it. A repeated key in put would keep only the last class stored. Names
     * absent here can still resolve if they are top-level enums in the domain package.
     */
    private static final Map<String, Class<?>> enums = new HashMap<>();

    static {
        // Each entry pairs a key with an enum nested in a domain class, so "Order" resolves to
        // Video.Order even though no class named domain.Order need exist; the lookup cannot derive
        // the outer class from the key alone.
        enums.put("ACFanLevel", AirConditioner.ACFanLevel.class);
        enums.put("ACGeneralMode", Vehicle.ACGeneralMode.class);
        enums.put("ACHorizontalPosition", AirConditioner.ACHorizontalPosition.class);
        enums.put("ACMode", AirConditioner.ACMode.class);
        enums.put("ACVerticalPosition", AirConditioner.ACVerticalPosition.class);
        enums.put("AddressType", NavigationV2.AddressType.class);
        enums.put("AirCleanerMode", VehicleAirCleaner.AirCleanerMode.class);
        enums.put("AirConditioningMode", VehicleAC.AirConditioningMode.class);
        enums.put("AirFreshFanLevel", AirFresh.AirFreshFanLevel.class);
        enums.put("AirFreshMode", AirFresh.AirFreshMode.class);
        enums.put("AirPurifierFanLevel", AirPurifier.AirPurifierFanLevel.class);
        enums.put("AirPurifierMode", AirPurifier.AirPurifierMode.class);
        enums.put("AirerMode", Airer.AirerMode.class);
        enums.put("AnswerType", AlarmAnswer.AnswerType.class);
        enums.put("ArtistType", VideoInfo.ArtistType.class);
        enums.put("AttributeType", Constellation.AttributeType.class);
        enums.put("AudienceType", Joke.AudienceType.class);
        enums.put("AudioSourceType", PlayIntent.AudioSourceType.class);
        enums.put("BathHeaterFanLevel", BathHeater.BathHeaterFanLevel.class);
        enums.put("BathHeaterMode", BathHeater.BathHeaterMode.class);
        enums.put("BatteryIndicator", BatteryPerformance.BatteryIndicator.class);
        enums.put("BatteryIndicatorPage", BatteryPerformance.BatteryIndicatorPage.class);
        enums.put("BowWays", Robot.BowWays.class);
        enums.put("CalendarType", Calendar.CalendarType.class);
        enums.put("CameraDirective", Vehicle.CameraDirective.class);
        enums.put("CameraMode", Camera.CameraMode.class);
        enums.put("CardType", NFC.CardType.class);
        enums.put("CeilingFanFanLevel", CeilingFan.CeilingFanFanLevel.class);
        enums.put("Clothes", WeatherForecast.Clothes.class);
        enums.put("ConditionFilterType", Note.ConditionFilterType.class);
        enums.put("ConditionType", Note.ConditionType.class);
        enums.put("ConnectionSharingPage", ConnectionSharing.ConnectionSharingPage.class);
        enums.put("ContentType", PlaySource.ContentType.class);
        enums.put("CookMode", Cooker.CookMode.class);
        enums.put("DRDirective", Vehicle.DRDirective.class);
        enums.put("DanceWays", Robot.DanceWays.class);
        enums.put("DateTimeSubPage", DateTimeSetting.DateTimeSubPage.class);
        enums.put("DayTimeTag", Course.DayTimeTag.class);
        enums.put("DeHumidifierFanLevel", DeHumidifier.DeHumidifierFanLevel.class);
        enums.put("DeHumidifierMode", DeHumidifier.DeHumidifierMode.class);
        enums.put("DeviceInfo", Device.DeviceInfo.class);
        enums.put("DeviceType", Device.DeviceType.class);
        enums.put("DiffuserFanLevel", Diffuser.DiffuserFanLevel.class);
        enums.put("DiffuserMode", Diffuser.DiffuserMode.class);
        enums.put("DirectMode", NavigationV2.DirectMode.class);
        enums.put("DishWasherMode", DishWasher.DishWasherMode.class);
        enums.put("DisplayBrightnessPage", DisplayBrightness.DisplayBrightnessPage.class);
        enums.put("DisplayParam", DisplayBrightness.DisplayParam.class);
        enums.put("DrinkingMode", PetDrinkingFountain.DrinkingMode.class);
        enums.put("DrivingMode", Vehicle.DrivingMode.class);
        enums.put("DryerMode", Dryer.DryerMode.class);
        enums.put("EnergyLevel", Vehicle.EnergyLevel.class);
        enums.put("EpisodeType", VideoInfo.EpisodeType.class);
        enums.put("Event", CloseIntent.Event.class);
        enums.put("FanFanLevel", Fan.FanFanLevel.class);
        enums.put("FanMode", Fan.FanMode.class);
        enums.put("FileType", StorageFile.FileType.class);
        enums.put("FitnessMode", Fitness.FitnessMode.class);
        enums.put("FootBathMode", FootBath.FootBathMode.class);
        enums.put("FortuneType", Constellation.FortuneType.class);
        enums.put("FridgeMode", Fridge.FridgeMode.class);
        enums.put("GoRoundWays", Robot.GoRoundWays.class);
        enums.put("Handedness", SportHandedness.Handedness.class);
        enums.put("HealthCategory", BodyHealth.HealthCategory.class);
        enums.put("HealthPotMode", HealthPot.HealthPotMode.class);
        enums.put("HeaterHeatLevel", Heater.HeaterHeatLevel.class);
        enums.put("HomeScreenMode", HomeScreen.HomeScreenMode.class);
        enums.put("HoodFanLevel", Hood.HoodFanLevel.class);
        enums.put("HumidifierFanLevel", Humidifier.HumidifierFanLevel.class);
        enums.put("HumidifierMode", Humidifier.HumidifierMode.class);
        enums.put("IdentifyMode", BaikeEntry.IdentifyMode.class);
        enums.put("IndexType", Stock.IndexType.class);
        enums.put("IntegratedStoveFanLevel", IntegratedStove.IntegratedStoveFanLevel.class);
        enums.put("IntentEnum", LookAndTalk.IntentEnum.class);
        enums.put("IntentType", TrainingSkill.IntentType.class);
        enums.put("IsInCar", WeatherForecast.IsInCar.class);
        enums.put("JuicerMode", Juicer.JuicerMode.class);
        enums.put("JumpWays", Robot.JumpWays.class);
        enums.put("LensMode", LensSetting.LensMode.class);
        enums.put("LightMode", Light.LightMode.class);
        enums.put("LocationType", TrainingSkill.LocationType.class);
        enums.put("LuckyType", Constellation.LuckyType.class);
        enums.put("Manipulation", MassageChair.Manipulation.class);
        enums.put("MapAppType", NavigationV2.MapAppType.class);
        enums.put("MarketCode", Stock.MarketCode.class);
        enums.put("MassagerMode", Massager.MassagerMode.class);
        enums.put("MatchResult", LookAndTalk.MatchResult.class);
        enums.put("MeasureWord", SelectIntent.MeasureWord.class);
        enums.put("MeteorologyType", WeatherForecast.MeteorologyType.class);
        enums.put("Mode", TimeMode.Mode.class);
        enums.put("MorphologyType", Translation.MorphologyType.class);
        enums.put("MosquitoDispellerMode", MosquitoDispeller.MosquitoDispellerMode.class);
        enums.put("NetworkType", Network.NetworkType.class);
        enums.put("NickName", Robot.NickName.class);
        enums.put("Order", Video.Order.class);
        enums.put("OrderSource", ShoppingOrder.OrderSource.class);
        enums.put("OvenMode", Oven.OvenMode.class);
        enums.put("Page", HomeScreen.Page.class);
        enums.put("PartWord", SelectIntent.PartWord.class);
        enums.put("PaymentType", OpenClass.PaymentType.class);
        enums.put("PhoneCallType", PhoneCall.PhoneCallType.class);
        enums.put("PhoneContactsType", PhoneCall.PhoneContactsType.class);
        enums.put("PhoneRecordType", PhoneCall.PhoneRecordType.class);
        enums.put("PhotoMode", TakePhotograph.PhotoMode.class);
        enums.put("PhotoSetting", TakePhotograph.PhotoSetting.class);
        enums.put("PillowMode", Pillow.PillowMode.class);
        enums.put("PlayMode", PlaybackMode.PlayMode.class);
        enums.put("PlayType", PhoneCall.PlayType.class);
        enums.put("PlayerResolution", MediaPlayer.PlayerResolution.class);
        enums.put("PressureCookMode", PressureCooker.PressureCookMode.class);
        enums.put("PrivacyProtectionSubPage", PrivacyProtection.PrivacyProtectionSubPage.class);
        enums.put("ProjectorMode", Projector.ProjectorMode.class);
        enums.put("QuestionType", AlarmAnswer.QuestionType.class);
        enums.put("RPHelperFunction", RedPacketHelper.RPHelperFunction.class);
        enums.put("RedPacketSource", RedPacket.RedPacketSource.class);
        enums.put("ReminderType", Fitness.ReminderType.class);
        enums.put("RequestType", OpenSkill.RequestType.class);
        enums.put("RingType", RingTone.RingType.class);
        enums.put("RollWays", Robot.RollWays.class);
        enums.put("RoomType", Hotel.RoomType.class);
        enums.put("SatisfactionEvaluationResult", Feedback.SatisfactionEvaluationResult.class);
        enums.put("ScreenMode", Vehicle.ScreenMode.class);
        enums.put("ScreenResolution", Video.ScreenResolution.class);
        enums.put("SeatMode", VehicleSeat.SeatMode.class);
        enums.put("SeatUnit", VehicleSeat.SeatUnit.class);
        enums.put("SecurityPage", Security.SecurityPage.class);
        enums.put("SecurityType", Stock.SecurityType.class);
        enums.put("SetingOpt", Font.SetingOpt.class);
        enums.put("SettingOpt", MultipleUser.SettingOpt.class);
        enums.put("SitWays", Robot.SitWays.class);
        enums.put("SizeComparator", StorageFile.SizeComparator.class);
        enums.put("SkillType", OpenSkill.SkillType.class);
        enums.put("SmartBedHardness", SmartBed.SmartBedHardness.class);
        enums.put("SmartBedMode", SmartBed.SmartBedMode.class);
        enums.put("SofaMode", Sofa.SofaMode.class);
        enums.put("SoundVolumeType", SoundVolume.SoundVolumeType.class);
        enums.put("SpecialEventConditionType", Note.SpecialEventConditionType.class);
        enums.put("SplitTvMode", SplitTv.SplitTvMode.class);
        enums.put("StandWays", Robot.StandWays.class);
        enums.put("StbMode", Stb.StbMode.class);
        enums.put("SteerMode", SteeringWheel.SteerMode.class);
        enums.put("SubPage", SoundVibration.SubPage.class);
        enums.put("SunTimeType", WeatherForecast.SunTimeType.class);
        enums.put("TelevisionMode", Television.TelevisionMode.class);
        enums.put("TemperatureType", WeatherForecast.TemperatureType.class);
        enums.put("TextType", LookAndTalk.TextType.class);
        enums.put("ThermostatFanLevel", Thermostat.ThermostatFanLevel.class);
        enums.put("ThermostatMode", Thermostat.ThermostatMode.class);
        enums.put("TicketType", TransportTicket.TicketType.class);
        enums.put("TimeType", Calendar.TimeType.class);
        enums.put("TimeUnit", Constellation.TimeUnit.class);
        enums.put("ToneGender", MiAI.ToneGender.class);
        enums.put("ToneSource", MiAI.ToneSource.class);
        enums.put("TransportType", TransportTicket.TransportType.class);
        enums.put("TvBoxMode", TvBox.TvBoxMode.class);
        enums.put("UnitType", Fitness.UnitType.class);
        enums.put("VacuumMode", Vacuum.VacuumMode.class);
        enums.put("VehicleConditionType", Vehicle.VehicleConditionType.class);
        enums.put("VideoMode", VideoRecording.VideoMode.class);
        enums.put("WagPart", Robot.WagPart.class);
        enums.put("WalkWays", Robot.WalkWays.class);
        enums.put("WalkingPadMode", WalkingPad.WalkingPadMode.class);
        enums.put("WarningOpt", WarningCenter.WarningOpt.class);
        enums.put("WashDirtyLevel", Washer.WashDirtyLevel.class);
        enums.put("WashMode", Washer.WashMode.class);
        enums.put("WashStainsType", Washer.WashStainsType.class);
        enums.put("WhichDirec", Robot.WhichDirec.class);
        enums.put("WiperMode", VehicleWiper.WiperMode.class);
    }

    /**
     * Dispatch is by prefix, tested in this order: "Enum.", "IntentionEntity.", "Miai.", then the
     * generic dot-to-dollar rule. A null name fails at the first startsWith with a
     * NullPointerException.
     */
    @Override
    public Class<?> findClass(String name) {
        if (name.startsWith("Enum.")) {
            // Everything after the prefix, e.g. "Enum.Order" gives "Order". A dotted remainder
            // such as "Video.Order" misses the table, and the fallback load of
            // "domain.Video.Order" also fails, because Class.forName expects the binary form with
            // '$'.
            String simpleName = name.substring("Enum.".length());
            Class<?> type = enums.get(simpleName);
            // Table miss: try a top-level class of that name in the domain package instead.
            if (type == null) {
                type = load(DOMAIN + simpleName);
            }
            // Rejects any non-enum hit, so "Enum.Video" loads domain.Video through the fallback
            // but returns null unless that class is an enum.
            return type != null && type.isEnum() ? type : null;
        }
        // The remainder is appended unchanged, with no dot-to-dollar rewrite. This branch
        // therefore finds top-level domain classes such as "IntentionEntity.Video", while a nested
        // remainder would not load.
        if (name.startsWith("IntentionEntity.")) {
            return load(DOMAIN + name.substring("IntentionEntity.".length()));
        }
        // The remainder names a class nested in Miai in the slots package, so "Miai.Datetime"
        // becomes com.xiaomi.ai.api.intent.slots.Miai$Datetime. Only this one nesting level gets a
        // '$'; any further dots in the remainder stay as dots.
        if (name.startsWith("Miai.")) {
            return load("com.xiaomi.ai.api.intent.slots.Miai$" + name.substring("Miai.".length()));
        }
        // Every dot becomes '$', turning a dotted path into a nested binary name: "Video.area"
        // becomes "Video$area". A name with no dot, like "general", passes through unchanged.
        String binaryName = name.replace('.', '$');
        // The intent package is tried first and wins if both packages hold a class with this
        // binary name; e.g. "DialogTask.select" loads com.xiaomi.ai.api.intent.DialogTask$select.
        Class<?> type = load("com.xiaomi.ai.api.intent." + binaryName);
        // Fallback to the domain package, e.g. "Video.area" misses
        // com.xiaomi.ai.api.intent.Video$area and then loads domain.Video$area; the result is null
        // if neither exists.
        return type != null ? type : load(DOMAIN + binaryName);
    }

    /**
     * Turns only ClassNotFoundException into null. Class.forName(String) also initializes the
     * class and uses this class's own loader. Linkage errors or failures in a static initializer
     * are not caught and reach the caller of findClass.
     */
    private static Class<?> load(String className) {
        try {
            // A successful load returns the class already initialized, so its static initializer
            // has run by the time findClass returns it.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Null is the shared not-found signal that every branch of findClass either returns
            // directly or tests before choosing a fallback.
            return null;
        }
    }
}
