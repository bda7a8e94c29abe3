package ru.ok.view.video.widget;

/**
 * Each constant carries the string in value, and toString() returns it. Most values differ from
 * the constant name ("feed" vs FEED), so valueOf(toString()) throws IllegalArgumentException. It
 * only works where the two match, such as WATCH_LATER, LIVE_TV_APP or portlet_top_movies. Read a
 * value back by comparing against value.
 */
public enum ScreenSource {
    FEED("feed"),                                       //лента
    TOP("top"),                                         //лидеры
    LIVE_TV_PROMO_EVENT_1("LIVE_TV_PROMO_EVENT_1"),     //слот для первого промо ивента LiveTv
    LIVE_TV_PROMO_EVENT_2("LIVE_TV_PROMO_EVENT_2"),     //слот для второго промо ивента LiveTv
    LIVE_TV_PROMO_EVENT_3("LIVE_TV_PROMO_EVENT_3"),     //слот для третьего промо ивента LiveTv
    CHANNELS("channels"),                               //поиск новых каналов
    MY_VIDEO("myVideo"),                                //карусель в списке всех апвремя на тебя
    USER_MAIN("userMain"),                              //на твоем профиле
    MESSAGE("message"),                                 //сообщение в личке
    DISCUSSION("discussion"),                           //комментарии под видео
    SEARCH("search"),                                   //поиск
    LAYER("layer"),                                     //ховерленер под видео на главной
    NEW("new"),                                         //недавно загруженное
    PURCHASES("purchases"),                             //покупка со скидкой в моих покупках
    /**
     * The only constant with a lower-case name. Its value equals its name.
     */
    portlet_top_movies("portlet_top_movies"),           //пушк популярные фильмы
    MY_LIKED("myLiked"),                                //понравилось в разделе загруженые
    PLAYER("player"),                                   //проигрыватель
    LIVE_TV("live_tv"),                                 //4 вкладка(телевидение)
    HISTORY("history"),                                 //недавнее
    WATCH_LATER("WATCH_LATER"),                         //смотреть позже
    SIMILAR("similar"),                                 //похожее в детальной странице
    SUBSCRIPTIONS("subscriptions"),                     //подписки
    CATEGORY("category"),                               //каталог
    GROUP_UPLOADED("groupUploaded"),                    //загруженые на гппе
    USER_UPLOADED("userUploaded"),                      //горизонтальные ленты видео с чужого профиля
    USER_LIKED("userLiked"),                            //понравилось на чужом профилле
    CURRENT_USER_UPLOADED("currentUserUploaded"),       //загруженые на твоем профиле
    CURRENT_USER_LIKED("currentUserLiked"),             //понравилось на своем профилле
    LAYER_DESCRIPTION("layer_description"),             //ховерленер описание
    LAYER_PLAYLIST("layer_playlist"),                   //ховерленер плейлистов
    LAYER_SIMILAR("layer_similar"),                     //ховерленер похожее
    LAYER_DISCUSSIONS("layer_discussions"),             //ховер комметариев
    LAYER_FAB("layer_fab"),                             //фаб кнопка ховерленера
    PUSH("push"),                                       //пуш
    LIVE_TV_APP("LIVE_TV_APP"),                         //live tv главная
    COMPRESSION("compression"),                         //сжатие видео
    FORM_POSTING("form_posting"),                       //написать пост с видео на главном экране:В поиске, видеозаписи, группа с альбомами, группа с плейлистами любого юзера
    NATIVE_SHOWCASE("nativeShowcase"),                  //нативные отмеченные видео в конце ленты
    ALL_CHANNELS("all_channels"),                       //экран живых видеочатов	screenSource
    MINI_PLAYER("mini_player"),                         //закадровое воспроизведение
    FROM_MINI_PLAYER("from_mini_player"),               //переход из закадрового воспроизведения
    DISCOVERY("discovery"),                             //открывается формой поиска, актуально для ленты
    BANNER_PAGER("banner_pager"),                       //подборка в VideoPortlet]
    /**
     * Ordinals follow declaration order. Appending new constants after this one keeps existing
     * ordinals stable.
     */
    BIG_VIDEO_CARDS("big_video_cards");                 //коэнтейнер с вертикальными сниппетами

    /**
     * This string is what string concatenation and String.valueOf produce, not the constant name.
     */
    public final String value;

    ScreenSource(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
