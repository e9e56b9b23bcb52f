/*
 * Translates UI strings at run time: a language code held in the object picks one of several
 * string-to-string maps, and each lookup returns the mapped text, or the text it was given when
 * the language or key is unknown. loadLanguage copies the code from OnboardingPrefs into a
 * volatile field. translate reads that field on every call, and translateFormat passes translate's
 * result to String.format. Until loadLanguage has run, the field stays at "zh-CN", which takes the
 * fallback branch, so every call returns its argument unchanged. Keys are compared as whole
 * strings, so callers must pass text that matches a key character for character.
 */
package com.belvaro.gj

import android.content.Context
import java.util.Locale

/**
 * As a Kotlin object this is one shared instance for the whole process, so the language field is
 * global state: changing it alters the result of every later translate call from any caller.
 */
object Tr {
    /**
     * Volatile makes the write in loadLanguage visible to other threads calling translate without
     * any locking. Each translate call reads the field once, in its when, so one lookup never
     * mixes two languages even if the value changes at the same moment.
     */
    @Volatile
    private var language: String = "zh-CN"

    /**
     * Must run again whenever the stored language changes. translate caches nothing, so calls made
     * afterwards use the new code, but strings already produced stay in the old language. Any
     * returned code other than "ja", "zh-TW" or "en" behaves exactly like the "zh-CN" default.
     */
    fun loadLanguage(context: Context) {
        language = OnboardingPrefs.getLanguage(context)
    }

    /** Looks up [zh] for the current language; falls back to the source text. */
    fun translate(zh: String): String {
        // Picks a map by exact, case-sensitive match on the code: "ja" uses translations, "zh-TW"
        // uses zhTwToZhCn and "en" uses strings. Every other code returns early without a lookup.
        // For example, with language "fr" or "zh-tw", translate("設定") returns "設定" untouched.
        val map = when (language) {
            "ja" -> translations
            "zh-TW" -> zhTwToZhCn
            "en" -> strings
            else -> return zh
        }
        // A miss falls back to the argument, so a caller never gets null or an empty string from a
        // missing entry. With "zh-TW", translate("設定") gives "设置", but translate("設定 ") with a
        // trailing space misses and returns "設定 ". Punctuation must match too: the key "正在載入收藏…"
        // uses a single ellipsis character, while its value "正在加载收藏..." uses three dots.
        return map[zh] ?: zh
    }

    /**
     * The pattern is translated before formatting, so the map key is the raw pattern with its
     * placeholders, never the filled-in text. With "zh-TW", translateFormat("已裝 %d/%d", 3, 5)
     * looks up "已裝 %d/%d", gets "已装 %d/%d" and returns "已装 3/5". The arguments must fit the
     * specifiers of the translated pattern: too few makes String.format throw
     * MissingFormatArgumentException, and extra ones are ignored.
     */
    fun translateFormat(zh: String, vararg args: Any): String {
        // Locale.ROOT keeps digit and decimal-point formatting the same on every device, whatever
        // the phone's locale, so %d and %s output depends only on the arguments and the pattern.
        return String.format(Locale.ROOT, translate(zh), *args)
    }

    /**
     * Keys are the exact strings callers pass to translate or translateFormat, and the values are
     * what they get back. mapOf keeps the last pair when a key repeats; "手機變電腦" appears twice with
     * the same value, so the lookup is unaffected. Format keys must keep the same specifiers, in
     * the same order, in their values. "%1\$s 中找不到 %2\$s" maps to "%s 中找不到 %s", and both consume
     * arguments in order, so formatting with "a.zip" and "b.apk" yields "a.zip 中找不到 b.apk". Keys
     * with "\n" match only text holding the same newlines.
     */
    private val zhTwToZhCn: Map<String, String> = mapOf(
        "金屬探測儀" to "金属探测仪",
        "手機變電腦" to "手机变电脑",
        "廣告攔截" to "广告拦截",
        "星河安全護盾" to "星河安全护盾",
        "OPPO/1+/realme" to "OPPO/1+/真我",
        "小米/紅米" to "小米/红米",
        "榮耀" to "荣耀",
        "效能跑分測試" to "性能跑分测试",
        "幀率監測" to "帧率监测",
        "駭客系統" to "黑客系统",
        "AI五子棋" to "AI五子棋",
        "上帝模式" to "上帝模式",
        "奶蛙" to "奶蛙",
        "支付寶到帳提示音" to "支付宝到账提示音",
        "懷舊街機" to "怀旧街机",
        "超級瑪莉" to "超级玛丽",
        "時光計算器" to "时光计算器",
        "手持跑馬燈" to "手持弹幕",
        "圖片工具箱" to "图片工具箱",
        "ZIP解壓縮" to "ZIP解压",
        "二維碼生成器" to "二维码生成器",
        "獎狀生成器" to "奖状生成器",
        "萬用格式轉換" to "万能格式转换",
        "轉盤決定" to "转盘决定",
        "效能提升" to "性能提升",
        "舊版效能提升" to "旧版性能提升",
        "工具列" to "工具栏",
        "實用工具列" to "实用工具栏",
        "娛樂" to "娱乐",
        "搜尋服務名稱..." to "搜索服务名称...",
        "搜尋服務" to "搜索服务",
        "輸入服務名稱，例如：跑分" to "输入服务名称，如：跑分",
        "輸入關鍵字搜尋服務" to "输入关键字搜索服务",
        "找不到相關服務" to "未找到相关服务",
        "返回" to "返回",
        "全部服務" to "全部服务",
        "常用服務" to "常用服务",
        "我的收藏" to "我的收藏",
        "新增收藏" to "添加收藏",
        "管理收藏" to "管理收藏",
        "正在載入收藏…" to "正在加载收藏...",
        "還沒有收藏任何服務" to "还没有收藏任何服务",
        "點擊「新增收藏」即可新增" to "点击「添加收藏」即可添加",
        "清空全部收藏" to "清空全部收藏",
        "確定要清空全部收藏嗎？" to "确定要清空全部收藏吗？",
        "使用者中心" to "用户中心",
        "贊賞我們" to "赞赏我们",
        "感謝支持" to "感谢支持",
        "外掛管理" to "插件管理",
        "查看/解除安裝已安裝外掛" to "查看/卸载已安装插件",
        "設定" to "设置",
        "壁紙隨心換" to "壁纸随心换",
        "關於我們" to "关于我们",
        "介面模式" to "界面模式",
        "選擇 App 使用的介面" to "选择 App 使用的界面",
        "開源軟體聲明" to "开源软件声明",
        "開源授權與第三方元件聲明" to "开源许可与第三方组件声明",
        "本平台收益會分出一部分用於慈善捐款，感謝您的支持！以下顯示平台【淨收益】與【總捐款】，每日更新" to
            "本平台收益会分出一部分用于慈善捐款，感谢您的支持！以下展示的是平台【净收益】和【总捐款】每日更新",
        "相信美好的事情總會發生" to "相信美好的事情总会发生",
        "選擇要收藏的服務" to "选择要收藏的服务",
        "取消" to "取消",
        "新增" to "添加",
        "所有服務已收藏" to "所有服务已收藏",
        "確定" to "确定",
        "這裡顯示可額外安裝的外掛。已安裝的可直接啟動或解除安裝。" to
            "这里展示可额外安装的插件。已安装的可直接启动或卸载。",
        "尚無外掛" to "暂无插件",
        "正在讀取外掛清單…" to "正在读取插件列表...",
        "關閉" to "关闭",
        "未安裝" to "未安装",
        "已安裝" to "已安装",
        "啟動" to "启动",
        "解除安裝" to "卸载",
        "安裝" to "安装",
        "--- 開發者人員---" to "---开发者人员---",
        "軟體開發-創辦人-UI設計-功能設計：" to "软件开发-创始人-UI设计-功能设计：",
        "陳大文【網名：星河】" to "陈大文【网名：星河】",
        "感謝您對我們的支持與陪伴，我們會繼續努力營造更好的未來！" to
            "感谢您对我们的支持与陪伴，我们会继续努力营造更好的未来！",
        "本軟體使用了開源專案【液態玻璃】，開源位址：" to
            "本软件运用了开源项目【液态玻璃】，开源地址：",
        "知道了" to "知道了",
        "液態玻璃 AndroidLiquidGlass（Kyant Backdrop）" to
            "液态玻璃 AndroidLiquidGlass（Kyant Backdrop）",
        "介面玻璃材質與折射／模糊效果的實作，以原始碼形式內建於 com.kyant.backdrop / com.kyant.shapes" to
            "界面玻璃材质与折射/模糊效果的实现，以源码形式内置在 com.kyant.backdrop / com.kyant.shapes",
        "介面、生命週期、協程與語言執行環境；宣告檔案中共 97 條 Maven 座標" to
            "界面、生命周期、协程与语言运行时；声明文件中共 97 条 Maven 坐标",
        "org.apache.commons:commons-compress:1.26.0，讀取 apk.tar.xz 容器中的 tar 層" to
            "org.apache.commons:commons-compress:1.26.0，读取 apk.tar.xz 容器中的 tar 层",
        "org.tukaani:xz:1.9，讀取 apk.tar.xz 容器中的 XZ/LZMA2 層；公有領域，無附加義務" to
            "org.tukaani:xz:1.9，读取 apk.tar.xz 容器中的 XZ/LZMA2 层；公有领域，无附加义务",
        "dev.rikka.shizuku 13.1.0（api / provider / aidl / shared），無線 ADB 指令執行" to
            "dev.rikka.shizuku 13.1.0（api / provider / aidl / shared），无线 ADB 命令执行",
        "星河廣告攔截 xinghe-BlockAds（開源專案，GPL-3.0）" to "星河广告拦截 xinghe-BlockAds（开源项目，GPL-3.0）",
        "「廣告攔截」不再自行開發，改為隨包內建的獨立開源專案 APK：套件名 com.belvaro.ad，版本 7.0.1（code 71），" to
            "「广告拦截」不再自研，改为随包内置的独立开源项目 APK：包名 com.belvaro.ad，版本 7.0.1（code 71），",
        "位於 assets/apk.tar.xz 內的 ylads.apk，首次使用或本機版本較舊時自動安裝。" to
            "位于 assets/apk.tar.xz 内的 ylads.apk，首次使用或本地版本较低时自动安装。",
        "開源位址 https://code.example/xinghe-BlockAds ，完整對應原始碼隨本原始碼包發佈於 adblock-upstream/。" to
            "开源地址 https://code.example/xinghe-BlockAds ，完整对应源码随本源码包分发于 adblock-upstream/。",
        "本版本變更僅限於封裝與整合：①關閉 ABI 分包改為通用包；②移除 Sentry 崩潰回報；" to
            "本版本改动仅限打包与集成：①关闭 ABI 分包改为通用包；②移除 Sentry 崩溃上报；",
        "③新增「從最近應用程式隱藏」並預設開啟（只 setExcludeFromRecents，不 finishAndRemoveTask，避免部分機型殺程序導致 VPN 中斷）；" to
            "③新增「从最近任务隐藏」并默认开启（只 setExcludeFromRecents，不 finishAndRemoveTask，避免部分机型杀进程断 VPN）；",
        "④applicationId 改為 com.belvaro.ad 以免與上游正式版衝突。詳見隨包聲明文件第 7 節" to
            "④applicationId 改为 com.belvaro.ad 避免与上游正式版冲突。明细见随包声明文件第 7 节",
        "Miuix（小米 HyperOS 風格的 Compose UI 函式庫）" to "Miuix（小米 HyperOS 风格的 Compose UI 库）",
        "top.yukonga.miuix.kmp:miuix-android:0.7.2，設定中可選的「Miuix 介面」（第三種介面）的" to
            "top.yukonga.miuix.kmp:miuix-android:0.7.2，设置里可选的「Miuix 界面」（第三种界面）的",
        "所有元件與主題來源；開源位址 https://github.com/compose-miuix-ui/miuix 。" to
            "全部组件与主题来源；开源地址 https://github.com/compose-miuix-ui/miuix 。",
        "它會連帶引入 Gaze Capsule（Apache-2.0）與 MaterialKolor（MIT），" to
            "它传递引入 Gaze Capsule（Apache-2.0）与 MaterialKolor（MIT），",
        "後者僅用於動態取色（莫奈取色）演算法" to "后者仅用于动态取色（莫奈取色）算法",
        "okhttp 內建的 Public Suffix List 資料" to "okhttp 内置的 Public Suffix List 数据",
        "檔案層級 copyleft：僅約束該資料檔案本身，資料未修改，隨附聲明與授權全文即可" to
            "文件级 copyleft：仅约束该数据文件本身，数据未做修改，随附声明与许可证全文即可",
        "宿主第三方元件聲明" to "宿主第三方组件声明",
        "廣告攔截（xinghe-BlockAds）GPL-3.0 全文" to "广告拦截（xinghe-BlockAds）GPL-3.0 全文",
        "Apache License 2.0 全文" to "Apache License 2.0 全文",
        "液態玻璃（AndroidLiquidGlass）授權全文" to "液态玻璃（AndroidLiquidGlass）许可证全文",
        "Shizuku 授權條款全文（MIT）" to "Shizuku 许可证全文（MIT）",
        "本應用程式開發時使用了以下開源軟體，謹向所有作者致謝。完整授權聲明隨 APK 一起發佈，可點擊查看全文。" to
            "本应用在开发中使用了以下开源软件，谨向所有作者致谢。完整许可声明随 APK 一起分发，可点击查看全文。",
        "一、本應用程式使用的開源軟體" to "一、本应用使用的开源软件",
        "二、完整授權聲明全文" to "二、完整许可声明全文",
        "查看 ›" to "查看 ›",
        "返回聲明清單" to "返回声明列表",
        "感謝您的支持！您的贊賞將用於伺服器維護與慈善捐款。" to
            "感谢您的支持！您的赞赏将用于服务器维护与慈善捐款。",
        "支付寶贊賞碼" to "支付宝赞赏码",
        "微信贊賞碼" to "微信赞赏码",
        "使用微信？點這裡" to "使用微信？点这里",
        "使用支付寶？點這裡" to "使用支付宝？点这里",
        "公益廣告" to "公益广告",
        "顯示公益廣告" to "展示公益广告",
        "震感回饋" to "震感反馈",
        "點擊按鈕時輕微震動" to "点击按钮时轻微震动",
        "卡片玻璃效果" to "卡片玻璃效果",
        "模糊強度" to "模糊强度",
        "卡片背景模糊半徑" to "卡片背景模糊半径",
        "折射高度" to "折射高度",
        "卡片透鏡折射區域高度" to "卡片透镜折射区域高度",
        "折射強度" to "折射强度",
        "卡片透鏡折射量" to "卡片透镜折射量",
        "表面通透度" to "表面通透度",
        "卡片表面白色不透明度" to "卡片表面白色不透明度",
        "目前已設定自訂桌布" to "当前已设置自定义壁纸",
        "未設定自訂桌布，目前為預設背景" to "未设置自定义壁纸，当前为默认背景",
        "處理中…" to "处理中...",
        "上傳本機圖片" to "上传本地图片",
        "恢復預設桌布" to "恢复默认壁纸",
        "跟隨系統" to "跟随系统",
        "淺色" to "浅色",
        "深色" to "深色",
        "動態取色·跟隨系統" to "动态取色·跟随系统",
        "動態取色·淺色" to "动态取色·浅色",
        "動態取色·深色" to "动态取色·深色",
        "首頁" to "首页",
        "收藏" to "收藏",
        "遊戲庫" to "游戏库",
        "我的" to "我的",
        "舊版介面" to "老版本界面",
        "網頁（HTML）介面" to "网页（HTML）界面",
        "原生介面" to "原生界面",
        "液態玻璃風格" to "液态玻璃风格",
        "Miuix 介面" to "Miuix 界面",
        "小米 HyperOS 風格" to "小米 HyperOS 风格",
        "本平台收益會分出一部分用於慈善捐款，感謝您的支持！" to
            "本平台收益会分出一部分用于慈善捐款，感谢您的支持！",
        "以下顯示平台【淨收益】與【總捐款】，每日更新" to "以下展示的是平台【净收益】和【总捐款】每日更新",
        "Miuix 介面外觀" to "Miuix 界面外观",
        "深色模式 / 動態取色" to "深色模式 / 动态取色",
        "動態取色會跟隨桌布與系統主題" to "动态取色会跟随壁纸与系统主题",
        "一般" to "通用",
        "本軟體「Miuix 介面」使用了開源專案【Miuix】（Apache-2.0），開源位址：" to
            "本软件「Miuix 界面」运用了开源项目【Miuix】（Apache-2.0），开源地址：",
        "本應用程式開發時使用了以下開源軟體，謹向所有作者致謝。" to
            "本应用在开发中使用了以下开源软件，谨向所有作者致谢。",
        "完整授權聲明隨 APK 一起發佈，可點擊查看全文。" to "完整许可声明随 APK 一起分发，可点击查看全文。",
        "查看全文" to "查看全文",
        "%s 的個人中心" to "%s 的个人中心",
        "%d 項" to "%d 项",
        "平台總捐款：%s" to "平台总捐款：%s",
        "已裝 %d/%d" to "已装 %d/%d",
        "無法讀取聲明檔案 %s\n%s: %s" to "无法读取声明文件 %s\n%s: %s",
        "%1\$s 中找不到 %2\$s" to "%s 中找不到 %s",
        "Shizuku 服務已中斷，請重新啟動" to "Shizuku 服务已断开，请重新启动",
        "Shizuku 服務已連線" to "Shizuku 服务已连接",
        "Shizuku 已連線" to "Shizuku已连接",
        "Shizuku 待授權" to "Shizuku待授权",
        "Shizuku 未啟動" to "Shizuku未启动",
        "\n\n是否立即安裝？" to "\n\n是否立即安装？",
        "✨ 液態玻璃效果" to "✨ 液态玻璃效果",
        "「%s」尚未安裝" to "「%s」尚未安装",
        "「%s」此功能需要額外安裝外掛才能使用。" to "「%s」此功能需要额外安装插件才能使用。",
        "一" to "一",
        "七" to "七",
        "三" to "三",
        "下載失敗：%s" to "下载失败: %s",
        "九" to "九",
        "二" to "二",
        "五" to "五",
        "八" to "八",
        "公告" to "公告",
        "公告%s：%s" to "公告%s：%s",
        "六" to "六",
        "再按一次退出" to "再按一次退出",
        "寫入安裝包失敗：%s" to "写入安装包失败: %s",
        "準備完成，正在喚起安裝介面…" to "准备完成，正在唤起安装界面...",
        "十" to "十",
        "發現新版本 v%s" to "发现新版本 v%s",
        "取消更新" to "取消更新",
        "可能原因：安裝包被修改、系統不支援目前架構，" to "可能原因：安装包被修改、系统不支持当前架构，",
        "啟動%s失敗，請手動開啟" to "启动%s失败，请手动打开",
        "啟動失敗" to "启动失败",
        "啟動失敗：%s" to "启动失败：%s",
        "啟動星河安全護盾失敗：%s" to "启动星河安全护盾失败：%s",
        "指令執行中…" to "命令执行中...",
        "四" to "四",
        "安裝副本寫出失敗（檔案為空）" to "安装副本写出失败（文件为空）",
        "安裝包與目前系統不相容" to "安装包不兼容当前系统",
        "安裝包寫出失敗（檔案為空）" to "安装包写出失败（文件为空）",
        "安裝包無效" to "安装包无效",
        "安裝包較大，請勿退出；完成後會自動彈出安裝介面" to "安装包较大，请勿退出；完成后会自动弹出安装界面",
        "安裝包重新命名失敗：%s" to "安装包重命名失败：%s",
        "安裝失敗：%s" to "安装失败: %s",
        "安裝廣告外掛失敗：%s %s" to "安装广告插件失败：%s %s",
        "安裝護盾失敗：%s" to "安装护盾失败：%s",
        "將安裝 v%s 版本外掛。" to "将安装 v%s 版本插件。",
        "影格率監測已停止" to "帧率监测已停止",
        "影格率監測已啟動，膠囊將顯示在螢幕上" to "帧率监测已启动，胶囊将显示在屏幕上",
        "廣告攔截啟動失敗：%s %s" to "广告拦截启动失败：%s %s",
        "廣告外掛" to "广告插件",
        "套用" to "应用",
        "目前版本：v%s  →  新版本：v%s" to "当前版本: v%s  →  新版本: v%s",
        "我知道了" to "我知道了",
        "或安裝過程不完整。請解除安裝後重新安裝官方安裝包。" to "或安装过程不完整。请卸载后重新安装官方安装包。",
        "手機變電腦" to "手机变电脑",
        "開啟下載頁面失敗，請手動前往：%s" to "打开下载页面失败，请手动访问：%s",
        "執行失敗（code:%s）：%s" to "执行失败(code:%s) 错误：%s",
        "執行失敗（code:%s），無輸出" to "执行失败(code:%s)，无输出",
        "執行成功" to "执行成功",
        "執行逾時（%sms），程序已終止" to "执行超时（%sms），进程已终止",
        "護盾安裝包已提交，正在驗證版本…" to "护盾安装包已提交，正在验证版本...",
        "護盾安裝未完成：%s" to "护盾安装未完成：%s",
        "護盾安裝未生效，請重試" to "护盾安装未生效，请重试",
        "無法建立解壓縮目錄：%s" to "无法创建解压目录：%s",
        "無法啟動「%s」" to "无法启动「%s」",
        "無法開啟解除安裝介面" to "无法打开卸载界面",
        "無法開啟解除安裝頁面" to "无法打开卸载页面",
        "無法開啟檔案選擇器" to "无法打开文件选择器",
        "無法開啟無障礙設定" to "无法打开无障碍设置",
        "無法開啟更新連結" to "无法打开更新链接",
        "無法開啟此連結" to "无法打开此链接",
        "無法開啟設定" to "无法打开设置",
        "無法覆寫舊安裝包：%s" to "无法覆盖旧安装包：%s",
        "暫不" to "暂不",
        "更新內容" to "更新内容",
        "未偵測到「%s」應用程式，請先安裝" to "未检测到「%s」应用，请先安装",
        "未偵測到「%s」，正在開啟下載頁面" to "未检测到「%s」，正在打开下载页面",
        "未知" to "未知",
        "本版本加入了液態玻璃效果，是否套用？" to "本版本加入了液态玻璃效果，是否应用？",
        "偵測%s失敗：%s" to "检测%s失败：%s",
        "偵測到已安裝版本過低（v%s < v%s），需要更新外掛。" to
            "检测到已安装版本过低（v%s < v%s），需要更新插件。",
        "偵測到護盾仍為 v%s，請在系統安裝介面確認完成" to "检测到护盾仍为 v%s，请在系统安装界面确认完成",
        "正在寫入安裝檔案… %s / %s" to "正在写入安装文件...%s / %s",
        "正在載入資源…" to "正在加载资源...",
        "正在啟動%s" to "正在启动%s",
        "正在喚起系統安裝介面…" to "正在唤起系统安装界面...",
        "正在安裝新版星河安全護盾，請留意系統提示…" to "正在安装新版星河安全护盾，请留意系统提示...",
        "正在彈出%s安裝介面…" to "正在弹出%s安装界面...",
        "正在彈出安裝介面…" to "正在弹出安装界面...",
        "正在解壓縮「%s」…" to "正在解压「%s」...",
        "正在解壓縮安裝包… %s / %s" to "正在解压安装包...%s / %s",
        "正在請求權限，請在彈窗中授權" to "正在请求权限，请在弹窗中授权",
        "星河安全護盾" to "星河安全护盾",
        "星河安全護盾已更新至 v%s" to "星河安全护盾已更新至 v%s",
        "星河安全護盾版本正常（v%s），正在啟動" to "星河安全护盾版本正常（v%s），正在启动",
        "確認後將為你開啟下載頁面（瀏覽器），下載安裝完成後即可使用。" to
            "确认后将为你打开下载页面（浏览器），下载安装完成后即可使用。",
        "確認後將安裝內建外掛包。" to "确认后将安装内置插件包。",
        "立即安裝" to "立即安装",
        "立即更新" to "立即更新",
        "自動安裝未完成（%s），正在用系統安裝器重試…" to "自动安装未完成（%s），正在用系统安装器重试...",
        "解壓縮出的安裝包為空" to "解压出的安装包为空",
        "解壓縮長度不符：預期 %s，實際 %s" to "解压长度不符：期望 %s，实得 %s",
        "裝置上已存在同套件名應用且簽章不一致" to "设备上已存在同包名应用且签名不一致",
        "請允許安裝未知來源應用，然後重試" to "请允许安装未知来源应用，然后重试",
        "請先允許「安裝未知應用」，再點擊一次即可安裝" to "请先允许「安装未知应用」，再点击一次即可安装",
        "請先在 Shizuku APP 中啟動服務" to "请先在Shizuku APP中启动服务",
        "請求 Shizuku 權限失敗，請確認 Shizuku 服務已啟動" to "请求 Shizuku 权限失败，请确认 Shizuku 服务已启动",
        "讀取%s安裝包失敗：%s" to "读取%s安装包失败: %s",
        "讀取安裝包失敗：%s" to "读取安装包失败: %s",
        "呼叫異常：%s：%s" to "调用异常：%s: %s",
        "資源解密失敗，無法啟動。\n\n" to "资源解密失败，无法启动。\n\n",
        "退出" to "退出",
        "大文AI-Pro" to "大文AI-Pro",
        "錯誤碼 %s" to "错误码 %s",
        "錯誤：Shizuku 服務未啟動，請先安裝並啟動 Shizuku APP" to
            "错误：Shizuku服务未启动，请先安装并启动Shizuku APP",
        "需要開啟「顯示在其他應用上層」權限才能使用影格率監測" to
            "需要开启「显示在其他应用上层」权限才能使用帧率监测",
        "📦 正在準備安裝包" to "📦 正在准备安装包",
        "🧩 需要安裝外掛" to "🧩 需要安装插件",
        "本地 VPN 廣告攔截" to "本地 VPN 广告拦截",
        "安全防護外掛" to "安全防护插件",
        "把手機變成電腦模式" to "把手机变成电脑模式",
        "使用者取消了下载" to "用户取消了下载",
        "沒有通知權限，無法顯示下載進度" to "没有通知权限，无法显示下载进度",
    )
}
