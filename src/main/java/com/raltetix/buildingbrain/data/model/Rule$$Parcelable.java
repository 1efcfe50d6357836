/*
 * Wraps a Rule so it can travel through an Android Parcel: it writes the Rule's fields in a fixed
 * order and rebuilds a new Rule by reading them back in the same order. A leading int marks
 * whether a Rule is present, with -1 meaning null and 1 meaning a Rule follows. The nested action
 * and trigger each carry the same kind of marker. The Parcel constructor, reached through CREATOR,
 * reads the wrapped Rule back, while the Rule constructor wraps an existing object for
 * writeToParcel. Any change to the field order in one writer must be mirrored in the matching
 * reader.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Rule$$Parcelable
    implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.Rule>
{

    /**
     * The wrapped Rule, possibly null; getParcel hands it back after unparcelling.
     */
    private com.raltetix.buildingbrain.data.model.Rule rule$$0;
    /**
     * Android looks up this static field by name to recreate wrappers from a parcel.
     */
    public static final Creator CREATOR = new Creator();

    public Rule$$Parcelable(Parcel parcel$$0)
    {
        com.raltetix.buildingbrain.data.model.Rule rule$$0;
        // Only -1 means null; any other marker value is taken as a Rule that follows.
        if(parcel$$0.readInt() == -1)
            rule$$0 = null;
        else
            rule$$0 = readcom_novp_buildingbrain_data_model_Rule(parcel$$0);
        this.rule$$0 = rule$$0;
    }

    public Rule$$Parcelable(com.raltetix.buildingbrain.data.model.Rule rule$$1)
    {
        rule$$0 = rule$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        if(rule$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_novp_buildingbrain_data_model_Rule(rule$$0, parcel$$0, flags);
        }
    }

    /**
     * Reads fields in exactly the order writecom_novp_buildingbrain_data_model_Rule writes them:
     * hoursAhead, minutesAhead, name, action, id, trigger, deviceId, value. Reading one out of
     * order would shift every later value.
     */
    private com.raltetix.buildingbrain.data.model.Rule readcom_novp_buildingbrain_data_model_Rule(Parcel parcel$$0)
    {
        com.raltetix.buildingbrain.data.model.Rule rule;
        rule = new com.raltetix.buildingbrain.data.model.Rule();
        rule.hoursAhead = parcel$$0.readInt();
        rule.minutesAhead = parcel$$0.readInt();
        rule.name = parcel$$0.readString();
        // A presence int precedes the action and the trigger; for example, a written -1 yields a
        // null action, and the next read is then the long id.
        rule.action = parcel$$0.readInt() != -1 ? readcom_novp_buildingbrain_data_model_DeviceAction(parcel$$0) : null;
        rule.id = parcel$$0.readLong();
        rule.trigger = parcel$$0.readInt() != -1 ? readcom_novp_buildingbrain_data_model_DeviceTrigger(parcel$$0) : null;
        rule.deviceId = parcel$$0.readLong();
        rule.value = parcel$$0.readInt();
        return rule;
    }

    private DeviceAction readcom_novp_buildingbrain_data_model_DeviceAction(Parcel parcel$$0)
    {
        DeviceAction deviceaction;
        deviceaction = new DeviceAction();
        deviceaction.name = parcel$$0.readString();
        deviceaction.id = parcel$$0.readInt();
        return deviceaction;
    }

    private DeviceTrigger readcom_novp_buildingbrain_data_model_DeviceTrigger(Parcel parcel$$0)
    {
        DeviceTrigger devicetrigger;
        devicetrigger = new DeviceTrigger();
        devicetrigger.name = parcel$$0.readString();
        devicetrigger.id = parcel$$0.readInt();
        return devicetrigger;
    }

    /**
     * Writes the Rule's fields in the order the reader expects; a null action or trigger is
     * written as the -1 marker with no payload after it.
     */
    private void writecom_novp_buildingbrain_data_model_Rule(com.raltetix.buildingbrain.data.model.Rule rule$$1, Parcel parcel$$0, int flags)
    {
        parcel$$0.writeInt(rule$$1.hoursAhead);
        parcel$$0.writeInt(rule$$1.minutesAhead);
        parcel$$0.writeString(rule$$1.name);
        if(rule$$1.action == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_novp_buildingbrain_data_model_DeviceAction(rule$$1.action, parcel$$0, flags);
        }
        parcel$$0.writeLong(rule$$1.id);
        if(rule$$1.trigger == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_novp_buildingbrain_data_model_DeviceTrigger(rule$$1.trigger, parcel$$0, flags);
        }
        parcel$$0.writeLong(rule$$1.deviceId);
        parcel$$0.writeInt(rule$$1.value);
    }

    /**
     * Writes name then id, the same order readcom_novp_buildingbrain_data_model_DeviceAction reads
     * them.
     */
    private void writecom_novp_buildingbrain_data_model_DeviceAction(DeviceAction deviceaction, Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(deviceaction.name);
        parcel$$0.writeInt(deviceaction.id);
    }

    /**
     * Writes name then id, the same order readcom_novp_buildingbrain_data_model_DeviceTrigger
     * reads them.
     */
    private void writecom_novp_buildingbrain_data_model_DeviceTrigger(DeviceTrigger devicetrigger, Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(devicetrigger.name);
        parcel$$0.writeInt(devicetrigger.id);
    }

    public int describeContents()
    {
        return 0;
    }

    public com.raltetix.buildingbrain.data.model.Rule getParcel()
    {
        return rule$$0;
    }

    private static final class Creator
        implements Parcelable.Creator<Rule$$Parcelable>
    {

        /**
         * Delegates to the Parcel constructor, which consumes the presence marker first.
         */
        public Rule$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new Rule$$Parcelable(parcel$$0);
        }

        public Rule$$Parcelable[] newArray(int size)
        {
            return new Rule$$Parcelable[size];
        }

        Creator()
        {
        }
    }

}
