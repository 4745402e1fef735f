/*
 * Defines the contract a phone-call resource provider implements. It covers status queries about
 * the default SIM card, Bluetooth, contact permissions and the phone book access profile, and
 * synchronous reads of contacts, recent call records and per-number attribution or carrier data.
 * It also covers two listener registrations that push ContactSyncState changes and updated
 * ContactInfo lists through Consumer callbacks. Only signatures are declared, so threading and
 * call-order rules are up to each implementation.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.phone_call;

import com.xiaomi.ai.local.interfaces.resource_provider.ResourceProvider;

import java.util.List;
import java.util.function.Consumer;

public interface PhoneCallResourceProvider extends ResourceProvider {
    /**
     * 获取默认手机卡状态
     */
    boolean isDefaultCardSelected();
    /**
     * 当前蓝牙是否已连接
     */
    boolean isBluetoothConnected();
    /**
     * 获取通讯录相关权限是否授权完成
     */
    boolean canEditContactInfo();
    /**
     * 获取pbap profile开关状态
     */
    PBAPProfileState getPBAPProfileStatus();
    /**
     * 获取通讯录同步状态
     */
    ContactSyncState getContactsSyncStatus();
    /**
     * 注册通讯录同步状态
     */
    void addContactsSyncStatusChangedListener(Consumer<ContactSyncState> onStatusChangedListener);

    /**
     * 注册通讯录更新监听器，只有当增量后的通讯录变更时通知上层去构建通讯录，包括本地通讯录三部曲
     */
    void addContactsChangedListener(Consumer<List<ContactInfo>> onContactsUpdate);

    /**
     * 获取通话记录，从最后一位向前数count位
     */
    List<CallRecordInfo> getCallRecords(Integer count);

    /**
     * 获取通讯录数据，用于上层构建通讯录，包括本地通讯录三部曲
     */
    List<ContactInfo> getContacts();

    /**
     * 设置通讯录类别基础信息，初始化使用
     */
    void setContactsChangedCallback(ContactsCallBack onContactsChangedCallback);

    /**
     * 获取联系人号码归属地信息
     * @param amapNumbersToBeRecognized 高德接口推荐上车上传的一批联系人号码
     */
    List<ContactInfo.PhoneItem> getPhoneNumbersAttribution(String contactNumber, List<String> amapNumbersToBeRecognized);

    /**
     * 获取联系人号码运营商信息
     * @param amapNumbersToBeRecognized 高德接口推荐上车上传的一批联系人号码
     */
    List<ContactInfo.PhoneItem> getPhoneNumbersCarrier(String contactNumber, List<String> amapNumbersToBeRecognized);
}
