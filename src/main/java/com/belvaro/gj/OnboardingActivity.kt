/*
 * Runs a four-step first-launch flow (intro, language, UI mode, welcome) in Compose and then hands
 * off to MainActivity. renderContentRoot owns the step index, the chosen language tag and the
 * chosen UI mode, passes them into one page composable per step, and moves between steps with the
 * bottom button or the back key. Pages only report choices through callbacks and never change the
 * step themselves. On the last step finishOnboarding saves the choices through OnboardingPrefs,
 * starts MainActivity and closes this activity. A later launch that finds onboarding done skips
 * the whole UI.
 */
package com.belvaro.gj

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.belvaro.tool.MainActivity
import com.belvaro.tool.R
import kotlinx.coroutines.delay

/**
 * 首启入场流程：开场 -> 语言 -> 界面模式 -> 欢迎。
 */
class OnboardingActivity : ComponentActivity() {

    /**
     * Set by the first finishOnboarding call so that later calls return early. Without it, a
     * second tap on the final button during its animation would save the prefs again and start
     * MainActivity twice.
     */
    private var finished = false

    /**
     * The step constants must stay consecutive from 0. The back handler does step -= 1, advance
     * walks them in order, and the progress dots compare each index from 0 until 4 against the
     * step.
     */
    companion object {
        private const val STEP_INTRO = 0
        private const val STEP_LANGUAGE = 1
        private const val STEP_UI_MODE = 2
        private const val STEP_WELCOME = 3

        /**
         * Decelerating curve used by nearly every tween on the onboarding screens, so that steps,
         * cards and dots settle with the same feel.
         */
        internal val easeOut = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)
        private val horizontalPadding = 28.dp
        private val contentWidth = 340.dp
        private val rootBackground = Color.White
        private val titleTextColor = Color(0xFF0F172A)
        private val mutedTextColor = Color(0xFF334155)
        private val bodyTextColor = Color(0xFF64748B)
        private val secondaryTextColor = Color(0xFF94A3B8)
        private val accentColor = Color(0xFF4C8DFF)
        private val inactiveDotColor = Color(0xFFDCE3EE)
        private val selectedCardColor = Color(0xFFEDF3FF)
        private val cardColor = Color(0xFFF7F9FC)
        private val strokeColor = Color(0xFFE5EAF2)
        private val paleStrokeColor = Color(0xFFCBD5E1)

        /**
         * One intro slide: lines are joined with newlines into the large heading, and tagline is
         * drawn smaller below it.
         */
        data class IntroCopy(val lines: List<String>, val tagline: String)

        /**
         * IntroPage cycles through these in list order and wraps around with a modulo, so the list
         * must not be empty. Adding an entry needs no other change.
         */
        val introCopies = listOf(
            IntroCopy(listOf("科技不再是高高在上", "而是服务于人民"), "让科技触手可及"),
            IntroCopy(listOf("Technology is no longer out of reach", "it serves the people"), "Making technology within reach"),
            IntroCopy(listOf("テクノロジーはもはや高嶺の花ではなく", "人民のためにある"), "テクノロジーを身近に"),
        )

        /**
         * Rows of the language page, drawn in this order. Each tag is the key matched by
         * Strings.forLanguageTag and is the value finally handed to finishOnboarding.
         */
        private val languageOptions = listOf(
            LangOption("zh-CN", "简体中文", "Simplified Chinese"),
            LangOption("zh-TW", "繁體中文", "Traditional Chinese"),
            LangOption("en", "English", "English"),
            LangOption("ja", "日本語", "Japanese"),
        )
    }

    /**
     * tag identifies the language, native is the bold name shown on the left of a row, and desc is
     * the small caption on the right.
     */
    data class LangOption(val tag: String, val native: String, val desc: String)

    /**
     * mode is the integer stored as the UI mode. The page builds it as 0 for classic, 1 for glass
     * and 2 for the third style. mode also decides selection and triggers the warning dialog for
     * mode 1.
     */
    data class UiOption(val mode: Int, val title: String, val desc: String)

    /**
     * Every user-facing label of the flow, in one language. The pages read fields from an instance
     * instead of resources, so a language picked on step two relabels the following steps at once.
     */
    data class Strings(
        val next: String, val chooseTitle: String, val chooseHint: String,
        val uiTitle: String, val uiHint: String,
        val uiGlass: String, val uiGlassDesc: String,
        val uiClassic: String, val uiClassicDesc: String,
        val uiMiuix: String, val uiMiuixDesc: String,
        val uiWarn: String, val uiKeep: String, val uiUseClassic: String,
        val welcomeTitle: String, val welcomeSub: String, val start: String,
    ) {
        companion object {
            /**
             * Exact string match on the tag. Any tag other than zh-TW, ja or en, including zh-CN
             * and unknown values, gets the simplified Chinese set. An unexpected tag therefore
             * falls back silently instead of failing.
             */
            fun forLanguageTag(tag: String): Strings = when (tag) {
                "zh-TW" -> Strings(
                    next = "下一步", chooseTitle = "選擇你的語言", chooseHint = "之後可在系統設定中變更",
                    uiTitle = "選擇介面", uiHint = "之後可在「我的 → 設定 → 介面模式」裡更改",
                    uiGlass = "液態玻璃", uiGlassDesc = "整體偏向 iOS 26 系統風格",
                    uiClassic = "經典", uiClassicDesc = "網頁介面 · 輕量省電",
                    uiMiuix = "Miuix", uiMiuixDesc = "小米 HyperOS 風格",
                    uiWarn = "您的手機不支援此介面，顯示可能會異常。建議選擇經典/Miuix。",
                    uiKeep = "繼續使用", uiUseClassic = "改用經典",
                    welcomeTitle = "歡迎使用遊龍工具，感謝你的支持！",
                    welcomeSub = "一起把它用得更好", start = "開始使用",
                )
                "ja" -> Strings(
                    next = "次へ", chooseTitle = "言語を選択", chooseHint = "あとからシステム設定で変更できます",
                    uiTitle = "インターフェースを選択", uiHint = "後で「マイページ → 設定 → UI モード」から変更できます",
                    uiGlass = "リキッドグラス", uiGlassDesc = "全体的に iOS 26 風のシステムデザイン",
                    uiClassic = "クラシック", uiClassicDesc = "Web UI · 軽量",
                    uiMiuix = "Miuix", uiMiuixDesc = "Xiaomi HyperOS 風",
                    uiWarn = "この端末はこの画面を完全にはサポートしていません。表示が乱れる場合があります。クラシック / Miuix をおすすめします。",
                    uiKeep = "このまま使用", uiUseClassic = "クラシックを使う",
                    welcomeTitle = "游龍ツールへようこそ。ご支援ありがとうございます！",
                    welcomeSub = "一緒に使いこなしていきましょう", start = "はじめる",
                )
                "en" -> Strings(
                    next = "Next", chooseTitle = "Choose your language", chooseHint = "You can change this later in system settings",
                    uiTitle = "Choose interface", uiHint = "You can change this later in Me → Settings → UI mode",
                    uiGlass = "Liquid Glass", uiGlassDesc = "Overall iOS 26 system style",
                    uiClassic = "Classic", uiClassicDesc = "Web UI · light and fast",
                    uiMiuix = "Miuix", uiMiuixDesc = "Xiaomi HyperOS style",
                    uiWarn = "This device does not fully support this interface; the display may be abnormal. Classic or Miuix is recommended.",
                    uiKeep = "Keep", uiUseClassic = "Use Classic",
                    welcomeTitle = "Welcome to BelvaRo Tool — thank you for your support!",
                    welcomeSub = "Let's make the most of it", start = "Get Started",
                )
                else -> Strings(
                    next = "下一步", chooseTitle = "选择你的语言", chooseHint = "之后可在系统设置里更改",
                    uiTitle = "选择界面", uiHint = "之后可在「我的 → 设置 → 界面模式」里更改",
                    uiGlass = "液态玻璃", uiGlassDesc = "整体偏向 iOS 26 系统风格",
                    uiClassic = "经典", uiClassicDesc = "网页界面 · 轻量省电",
                    uiMiuix = "Miuix", uiMiuixDesc = "小米 HyperOS 风格",
                    uiWarn = "您的手机不支持此界面，显示可能会异常。建议选择经典/Miuix。",
                    uiKeep = "继续使用", uiUseClassic = "改用经典",
                    welcomeTitle = "欢迎使用游龙工具，感谢你的支持！",
                    welcomeSub = "一起把它用得更好", start = "开始使用",
                )
            }
        }
    }

    /**
     * The done check runs before setupWindow and setContent, so a returning user is forwarded
     * without any onboarding frame being built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tr.loadLanguage(this)
        // Onboarding runs once; later starts go straight to the main screen.
        if (OnboardingPrefs.isOnboardingDone(this)) {
            // Finishing right after starting keeps this activity out of the back stack, and the
            // return stops the rest of onCreate from composing the flow.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        // The window is configured before setContent so the first composed frame already draws
        // edge to edge on a white background.
        setupWindow()

        setContent {
            MaterialTheme(colorScheme = lightColorScheme()) {
                // The lambda is the only exit of the flow. renderContentRoot calls it from advance
                // once the welcome step is passed, with the current language tag and UI mode.
                renderContentRoot { lang, uiMode -> finishOnboarding(lang, uiMode) }
            }
        }
    }

    /**
     * Makes the window draw behind transparent status and navigation bars on white. The bottom
     * button then adds its own navigationBarsPadding to stay clear of the gesture area.
     */
    private fun setupWindow() {
        try {
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = android.graphics.Color.TRANSPARENT
            window.navigationBarColor = android.graphics.Color.TRANSPARENT
            // The contrast-enforcement flags exist only from API 29. Turning them off stops the
            // system from adding its own scrim behind the transparent bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isStatusBarContrastEnforced = false
                window.isNavigationBarContrastEnforced = false
            }
            // Asks for dark bar icons, because the content behind the bars is white.
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Holds the flow state and lays out three stacked regions: the animated page area filling the
     * free height, the row of progress dots, and the next button. Step, language and UI mode are
     * saved across configuration changes. direction is used only to choose the slide side of the
     * next transition.
     */
    @Composable
    private fun renderContentRoot(onFinish: (String, Int) -> Unit) {
        // 分四段：开场 -> 语言 -> 界面模式 -> 欢迎。
        var step by rememberSaveable { mutableStateOf(STEP_INTRO) }
        // Default language before the user picks one, and the tag the intro step always uses for
        // the button label.
        var lang by rememberSaveable { mutableStateOf("zh-CN") }
        // Default UI mode is 1, the glass option, so a user who only taps next gets that mode
        // without the warning dialog, which opens only on a card tap.
        var uiMode by rememberSaveable { mutableStateOf(1) }
        // +1 for forward and -1 for back. It is written before step changes, so the transitionSpec
        // lambda reads the new direction when AnimatedContent builds the transition for that
        // change.
        var direction by remember { mutableStateOf(1) }

        // Moves one step forward, or on the welcome step hands lang and uiMode to onFinish.
        // Because the step stays on welcome after that call, repeated taps call onFinish again,
        // which finishOnboarding's finished flag absorbs.
        fun advance() {
            direction = 1
            when (step) {
                STEP_INTRO -> step = STEP_LANGUAGE
                STEP_LANGUAGE -> step = STEP_UI_MODE
                STEP_UI_MODE -> step = STEP_WELCOME
                else -> onFinish(lang, uiMode)
            }
        }

        // Enabled only past the intro. On step 0 the handler is off and the back press goes to the
        // activity's default handling. Going back keeps the chosen language and mode.
        BackHandler(enabled = step > 0) {
            direction = -1
            step -= 1
        }

        Column(modifier = Modifier.fillMaxSize().background(rootBackground)) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Keyed by the step index. The content lambda receives animStep, the step being
                // drawn, so the outgoing page keeps rendering its own step while it animates out.
                AnimatedContent(
                    targetState = step,
                    modifier = Modifier.fillMaxSize(),
                    transitionSpec = { buildStepTransition(direction) },
                    label = "onboarding-step",
                ) { animStep ->
                    when (animStep) {
                        STEP_INTRO -> IntroPage()
                        // The labels come from the currently chosen language, so selecting a row
                        // relabels this page at once. The same lookup feeds the UI mode and
                        // welcome pages.
                        STEP_LANGUAGE -> renderLanguagePage(lang, Strings.forLanguageTag(lang)) { picked ->
                            lang = picked
                        }
                        STEP_UI_MODE -> renderUiModePage(uiMode, Strings.forLanguageTag(lang)) { choice ->
                            uiMode = choice
                        }
                        else -> renderWelcomePage(Strings.forLanguageTag(lang))
                    }
                }
            }

            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Four dots, one per step. The current one is a 16dp wide pill and the others
                    // are 5dp circles, so during a step change one dot shrinks while the next
                    // grows.
                    for (index in 0 until 4) {
                        // The spring with damping 0.68 overshoots slightly, so the active dot
                        // stretches a little past 16dp before settling.
                        val dotWidth by animateDpAsState(
                            if (index == step) 16.dp else 5.dp,
                            spring(dampingRatio = 0.68f, stiffness = 420f),
                            label = "dot-w-$index",
                        )
                        // Past steps keep the accent colour at 32% alpha and future steps stay
                        // grey. For example, on step 2, dots 0 and 1 are faded accent, dot 2 is
                        // full accent and dot 3 is grey.
                        val dotColor by animateColorAsState(
                            when {
                                index == step -> accentColor
                                index < step -> accentColor.copy(alpha = 0.32f)
                                else -> inactiveDotColor
                            },
                            tween(360, easing = easeOut),
                            label = "dot-c-$index",
                        )
                        Box(modifier = Modifier.size(dotWidth, 5.dp).background(dotColor, CircleShape))
                    }
                }
            }

            // The intro step ignores the chosen language and labels the button with the default
            // set, because the language is only picked on the next step.
            val strings = Strings.forLanguageTag(if (step == STEP_INTRO) "zh-CN" else lang)
            // The label switches to the start text only on the welcome step. That is also the only
            // step where advance calls onFinish instead of moving on.
            renderNextButton(if (step == STEP_WELCOME) strings.start else strings.next) { advance() }
        }
    }

    /**
     * Builds the enter and exit animation for every step change. The direction sign picks the
     * sides: with a 1080px page going forward, the new page starts 1080 / 8 = 135px to the right
     * and the old one leaves by -(1080 / 14) = -77px, using integer division. Going back
     * (direction -1) mirrors both offsets.
     */
    private fun AnimatedContentTransitionScope<Int>.buildStepTransition(direction: Int): ContentTransform {
        val enter = fadeIn(tween(460, easing = easeOut)) +
                slideInHorizontally(tween(560, easing = easeOut)) { width -> width / 8 * direction } +
                scaleIn(tween(560, easing = easeOut), initialScale = 0.965f, transformOrigin = TransformOrigin.Center)
        // The exit fade lasts 260ms, shorter than its 460ms slide, so the old page is mostly gone
        // before the incoming 460ms fade and 560ms slide end. togetherWith runs both at once.
        val exit = fadeOut(tween(260, easing = FastOutLinearInEasing)) +
                slideOutHorizontally(tween(460, easing = easeOut)) { width -> -(width / 14) * direction } +
                scaleOut(tween(460, easing = easeOut), targetScale = 0.99f)
        return enter.togetherWith(exit)
    }

    /**
     * Animated splash page: on entry the icon and text fade, rise and sharpen into place, then the
     * copy rotates through introCopies until the page leaves. All state uses plain remember, so
     * coming back to this step restarts the entrance and the cycle from the first copy.
     */
    @Composable
    private fun IntroPage() {
        var introIndex by remember { mutableStateOf(0) }
        var introCopy by remember { mutableStateOf(introCopies[0]) }
        var appeared by remember { mutableStateOf(false) }
        // Progress of the copy swap, from 0 (clear) to 1 (fully hidden). The second argument is
        // the visibility threshold at which the animation counts as finished.
        val textBlur = remember { Animatable(0f, 0.01f) }

        // Each entrance value is driven by the single appeared flag. Flipping it once animates the
        // text alpha from 0 to 1, its offset from 12dp to 0, and the entrance blur from 9dp to 0.
        // The icon follows 80ms later, with alpha 0 to 1 and scale 0.92 to 1.
        val appear by animateFloatAsState(if (appeared) 1f else 0f, tween(760, easing = easeOut), label = "intro-appear")
        val appearShift by animateFloatAsState(if (appeared) 0f else 12f, tween(760, easing = easeOut), label = "intro-appear-shift")
        val focus by animateFloatAsState(if (appeared) 0f else 9f, tween(820, easing = easeOut), label = "intro-focus")
        val coverAppear by animateFloatAsState(if (appeared) 1f else 0f, tween(860, delayMillis = 80, easing = easeOut), label = "cover-appear")
        val coverScale by animateFloatAsState(if (!appeared) 0.92f else 1f, tween(860, delayMillis = 80, easing = easeOut), label = "cover-scale")

        // 入场后循环切换各语言的开场文案，切换时先模糊淡出再恢复
        LaunchedEffect(Unit) {
            // Setting this in the effect, after the first composition, is what makes the
            // animations above start from their hidden values rather than jump to the end.
            appeared = true
            // One swap per loop: a 2400ms hold, 420ms fading out, the copy change at full blur so
            // the text change itself is hidden, then 520ms fading back, about 3.3s per copy. With
            // three copies the index runs 0, 1, 2, 0 and so on. The loop ends when the page leaves
            // composition, because that cancels the effect's coroutine.
            while (true) {
                delay(2400)
                textBlur.animateTo(1f, tween(420, easing = easeOut))
                introIndex = (introIndex + 1) % introCopies.size
                introCopy = introCopies[introIndex]
                textBlur.animateTo(0f, tween(520, easing = easeOut))
            }
        }

        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(R.mipmap.yl_launcher),
                    contentDescription = null,
                    modifier = Modifier.size(108.dp).graphicsLayer {
                        // Alpha and scale are applied in the graphics layer, so the icon's appear
                        // animation redraws the layer without changing the layout. The rounded
                        // shape with clip also gives the 20dp shadow its rounded outline.
                        alpha = coverAppear
                        scaleX = coverScale
                        scaleY = coverScale
                        shadowElevation = 20.dp.toPx()
                        shape = RoundedCornerShape(26.dp)
                        clip = true
                    },
                )
                Spacer(modifier = Modifier.height(36.dp))
                // The minimum height keeps the text area from shrinking when a copy with fewer
                // lines is shown, so the icon above moves less during swaps.
                Box(
                    modifier = Modifier.widthIn(max = contentWidth).heightIn(min = 186.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // From Android 12 the text gets a real blur: textBlur × 26dp plus the entrance
                    // blur, so 26dp at the peak of a swap and 9dp on the first frame. On older
                    // versions the blur modifier is skipped and the overlay below stands in.
                    Column(
                        modifier = Modifier
                            .graphicsLayer {
                                // At the peak of a swap the alpha is (1 − 1 × 0.86) × 1 = 0.14, so
                                // the text dims to a faint trace instead of vanishing. During the
                                // entrance, appear scales this down further.
                                alpha = (1f - textBlur.value * 0.86f) * appear
                                translationY = appearShift.dp.toPx()
                                // The text grows up to 3% (scale 1.03) while it is blurred out and
                                // settles back to 1 as it clears.
                                val pulse = textBlur.value * 0.03f + 1f
                                scaleX = pulse
                                scaleY = pulse
                            }
                            .then(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Modifier.blur((textBlur.value * 26f + focus).dp)
                                else Modifier,
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Lines are stacked with explicit newlines. Centre alignment and the fixed
                        // 40sp line height keep every language's copy on the same rhythm.
                        Text(
                            text = introCopy.lines.joinToString("\n"),
                            color = titleTextColor,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.3.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 40.sp,
                        )
                        Spacer(modifier = Modifier.height(18.dp))
                        Text(
                            text = introCopy.tagline,
                            color = bodyTextColor,
                            fontSize = 14.sp,
                            letterSpacing = 2.4.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )
                    }
                    // Android 12 以下没有模糊效果，改用背景色遮罩
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && textBlur.value > 0f) {
                        // Fallback for versions below Android 12: a white overlay on the text
                        // whose alpha is textBlur × 0.9, for example 0.45 halfway through a swap.
                        // It is added only while textBlur is above 0, so a clear frame has no
                        // extra layer.
                        Box(
                            modifier = Modifier.matchParentSize()
                                .background(rootBackground.copy(alpha = textBlur.value * 0.9f)),
                        )
                    }
                }
            }
        }
    }

    /**
     * Stateless list of selectable language rows. The highlight comes only from selectedTag, and a
     * tap only reports the tag through onSelect, so the caller's state is the single source of
     * truth.
     */
    @Composable
    private fun renderLanguagePage(selectedTag: String, strings: Strings, onSelect: (String) -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.widthIn(max = contentWidth),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(strings.chooseTitle, color = titleTextColor, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.2.sp, textAlign = TextAlign.Center, lineHeight = 32.sp)
                Spacer(modifier = Modifier.height(8.dp))
                Text(strings.chooseHint, color = bodyTextColor, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 18.sp)
                Spacer(modifier = Modifier.height(26.dp))

                // Every row runs its own animations, labelled with its tag, so moving the
                // selection fades the old row out and the new one in at the same time.
                languageOptions.forEach { option ->
                    val selected = option.tag == selectedTag
                    val bg by animateColorAsState(if (selected) selectedCardColor else cardColor, tween(260, easing = easeOut), label = "opt-bg-${option.tag}")
                    val stroke by animateColorAsState(if (selected) accentColor else strokeColor, tween(260, easing = easeOut), label = "opt-stroke-${option.tag}")
                    val nameColor by animateColorAsState(if (selected) titleTextColor else mutedTextColor, tween(260, easing = easeOut), label = "opt-name-${option.tag}")
                    // The spring with damping 0.55 overshoots, so the white dot in the radio
                    // circle pops slightly past full size before settling.
                    val mark by animateFloatAsState(if (selected) 1f else 0f, spring(dampingRatio = 0.55f, stiffness = 520f), label = "opt-mark-${option.tag}")
                    // The modifier order matters: height and vertical padding first give a 48dp
                    // card within a 56dp slot, then background, border and the click area follow
                    // the card shape, and the inner horizontal padding applies only to the
                    // content.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(56.dp).padding(vertical = 4.dp)
                            .background(bg, RoundedCornerShape(14.dp))
                            .border(if (selected) 1.5.dp else 1.dp, stroke, RoundedCornerShape(14.dp))
                            .clickable { onSelect(option.tag) }.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(option.native, modifier = Modifier.weight(1f), color = nameColor, fontSize = 15.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
                        Text(option.desc, color = if (selected) accentColor else secondaryTextColor, fontSize = 11.sp)
                        Spacer(modifier = Modifier.width(10.dp))
                        Box(
                            modifier = Modifier.size(18.dp)
                                .background(if (selected) accentColor else Color.Transparent, CircleShape)
                                .border(1.dp, stroke, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Alpha and scale both follow mark, so the white centre grows out of
                            // nothing when a row becomes selected and shrinks away when it is
                            // deselected.
                            Box(
                                modifier = Modifier.size(7.dp)
                                    .graphicsLayer { alpha = mark; scaleX = mark; scaleY = mark }
                                    .background(Color.White, CircleShape),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the final greeting in the chosen language. It has no controls, because the shared
     * bottom button on this step finishes the flow.
     */
    @Composable
    private fun renderWelcomePage(strings: Strings) {
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.widthIn(max = contentWidth),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(strings.welcomeTitle, color = titleTextColor, fontSize = 24.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.2.sp, textAlign = TextAlign.Center, lineHeight = 36.sp)
                Spacer(modifier = Modifier.height(14.dp))
                Text(strings.welcomeSub, color = bodyTextColor, fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 20.sp)
            }
        }
    }

    /**
     * Same row layout as the language page, but for the UI mode. A tap on the glass row on devices
     * below Android 11 also opens a warning dialog.
     */
    @Composable
    private fun renderUiModePage(selectedUiMode: Int, strings: Strings, onSelect: (Int) -> Unit) {
        // Kept with remember only, so the dialog closes if this page leaves composition, for
        // example after a back press.
        var show by remember { mutableStateOf(false) }

        if (show) {
            // Tapping outside or on the keep button only closes the dialog, leaving the glass mode
            // selected. The use-classic button closes it and switches the selection to mode 0.
            AlertDialog(
                onDismissRequest = { show = false },
                confirmButton = {
                    TextButton(onClick = { show = false }) { Text(strings.uiKeep) }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            show = false
                            onSelect(0)
                        },
                    ) { Text(strings.uiUseClassic) }
                },
                title = { Text(strings.uiTitle, fontSize = 17.sp, fontWeight = FontWeight.SemiBold) },
                text = { Text(strings.uiWarn, fontSize = 14.sp, lineHeight = 21.sp) },
            )
        }

        // Built on each composition from the current strings, so the titles follow the chosen
        // language. The list order fixes the display order: classic, glass, then the third style.
        val choices = listOf(
            UiOption(0, strings.uiClassic, strings.uiClassicDesc),
            UiOption(1, strings.uiGlass, strings.uiGlassDesc),
            UiOption(2, strings.uiMiuix, strings.uiMiuixDesc),
        )

        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.widthIn(max = contentWidth),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(strings.uiTitle, color = titleTextColor, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.2.sp, textAlign = TextAlign.Center, lineHeight = 32.sp)
                Spacer(modifier = Modifier.height(8.dp))
                Text(strings.uiHint, color = bodyTextColor, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 18.sp)
                Spacer(modifier = Modifier.height(24.dp))

                choices.forEach { opt ->
                    val isSel = opt.mode == selectedUiMode
                    val bg by animateColorAsState(if (isSel) selectedCardColor else cardColor, tween(260, easing = easeOut), label = "ui-bg-${opt.mode}")
                    val stroke by animateColorAsState(if (isSel) accentColor else strokeColor, tween(260, easing = easeOut), label = "ui-stroke-${opt.mode}")
                    val nameColor by animateColorAsState(if (isSel) titleTextColor else mutedTextColor, tween(260, easing = easeOut), label = "ui-title-${opt.mode}")
                    val mark by animateFloatAsState(if (isSel) 1f else 0f, spring(dampingRatio = 0.55f, stiffness = 520f), label = "ui-mark-${opt.mode}")

                    Row(
                        modifier = Modifier.fillMaxWidth().height(66.dp).padding(vertical = 4.dp)
                            .background(bg, RoundedCornerShape(14.dp))
                            .border(if (isSel) 1.5.dp else 1.dp, stroke, RoundedCornerShape(14.dp))
                            .clickable {
                                // 液态玻璃在 Android 11 以下可能显示异常，先弹出提示
                                if (opt.mode == 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                    // The dialog is opened and then onSelect still runs, so glass
                                    // is already selected behind the warning. It only changes if
                                    // the user taps the use-classic button.
                                    show = true
                                }
                                onSelect(opt.mode)
                            }
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(opt.title, color = nameColor, fontSize = 15.sp, fontWeight = if (isSel) FontWeight.SemiBold else FontWeight.Normal)
                            Spacer(modifier = Modifier.height(3.dp))
                            Text(opt.desc, color = if (isSel) accentColor else secondaryTextColor, fontSize = 11.sp)
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        Box(
                            modifier = Modifier.size(18.dp)
                                .background(if (isSel) accentColor else Color.Transparent, CircleShape)
                                .border(1.dp, stroke, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Box(
                                modifier = Modifier.size(7.dp)
                                    .graphicsLayer { alpha = mark; scaleX = mark; scaleY = mark }
                                    .background(Color.White, CircleShape),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Full-width primary button shared by all steps. It scales down slightly while pressed and
     * crossfades its label when the text changes.
     */
    @Composable
    private fun renderNextButton(text: String, onClick: () -> Unit) {
        val source = remember { MutableInteractionSource() }
        val pressed by source.collectIsPressedAsState()
        // The pressed state comes from the interaction source passed to the Button, so the scale
        // follows real touch down and up. The spring takes it to 0.972 and back to 1.
        val pressScale by animateFloatAsState(if (pressed) 0.972f else 1f, spring(dampingRatio = 0.6f, stiffness = 700f), label = "btn-press")

        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                .padding(horizontal = horizontalPadding, vertical = 18.dp),
        ) {
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().height(52.dp)
                    .graphicsLayer { scaleX = pressScale; scaleY = pressScale },
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                interactionSource = source,
            ) {
                // Crossfade keyed by the label string animates only when the text actually
                // differs, for example when moving onto the welcome step.
                Crossfade(targetState = text, animationSpec = tween(200, easing = easeOut), label = "btn-text") { label ->
                    Text(label, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }

    /**
     * Runs once per activity instance, guarded by finished. The order is: save the UI mode, mark
     * onboarding complete with the language tag, call Tr.loadLanguage, start MainActivity, then
     * finish.
     */
    private fun finishOnboarding(langTag: String, uiMode: Int) {
        if (finished) {
            return
        }
        finished = true
        // The UI mode is stored before the completion flag is written.
        OnboardingPrefs.saveUiMode(this, uiMode)
        OnboardingPrefs.completeOnboarding(this, langTag)
        Tr.loadLanguage(this)
        try {
            startActivity(Intent(this, MainActivity::class.java))
        } catch (e: Throwable) {
        }
        // finish runs even when starting MainActivity throws, because the exception is caught just
        // above.
        finish()
    }
}
