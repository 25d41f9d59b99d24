/*
 * Lists the event kinds that a BelladorMessageEvent can carry, covering books, users,
 * subscriptions, contests, notifications and configuration.
 */
package com.bellador.app.model.common.events;

public enum BelladorGlobalEvents {
    onBookInserted,//1
    onBookDeleted,//2
    onRegisterBookIntereset,//3
    onBookDownloadProgressChanged,//4
    onUserChanged,//5
    reloaduser,//6
    onUserConnectedToNetwork,//7
    onEbookChanged,//8
    onBookChanged,//9
    onSubscribeSuccess,//10
    onSubscribeFailure,//11
    onEbookFailedToDownload,//12
    OnSemiTransparentSuccessOrFailure,//13
    onSeminTransparentLoadingHideToggle,//14
    onSeminTransparentSilentDismiss,//15
    updateMyLibraryView,//16
    reloadSubCard,//17
    reloadSubSettingScreen,//18
    changeUser,//19
    onUpdatedNotificationCount,//20
    dismissChangeCardScreen,//21
    closeZaltevexPeningFragment,//22
    onContestLoaded,//23
    onUserMadeAnAchivment,//24
    onReloadContest,//25
    onGroupedEventsLoaded,//26
    reloadUserProfile,//27
    readingGoalChanged,//28
    netowkrRequestLogged,//29
    /**
     * The trailing numbers count from 1, one above ordinal(); these last three are unnumbered and
     * have ordinals 29, 30 and 31.
     */
    analyticalEventFired,
    onGeneralConfigLoaded,
    onZaltevexPaymentCreated;
}
