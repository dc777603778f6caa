/*
 * Shows one audio category as a single unpaged list and keeps the rows in step with the shared
 * MediaPlayerUtil player. getData fetches every item of the category given in the arguments and
 * marks the saved last-played row and the row the player is on. Tapping a row either pauses or
 * resumes that audio, or starts it and hands the player the rows after it as a queue. While the
 * tab is visible, a player listener moves curPlayIndex on at completion and writes progress into
 * the rows. In single-page mode the fragment also gets a title and a header image.
 */
package com.norretor.caika.ui.course.audio;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseListFragment;
import com.norretor.caika.data.AudioList;
import com.norretor.caika.databinding.ItemAudioBinding;
import com.norretor.caika.utils.BigDecimalUtils;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.RxTask;
import com.norretor.caika.utils.SPUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class AudioListFragment extends BaseListFragment<AudioList.Audio, ItemAudioBinding> {
    public static final String AUDIO_LIST_TYPE = "AUDIO_LIST_TYPE";
    public static final String SINGLE_PAGE_TYPE = "SINGLE_PAGE_TYPE";

    /**
     * Row index of the audio started from this list; -1 until one is found or tapped, and the
     * player callbacks do nothing while it is -1 or another audio plays.
     */
    private int curPlayIndex = -1;
    private ImageView headerImg;

    @Override
    public void initData() {
        super.initData();
        // Gives the list 10 dp side margins, 13 dp top and bottom margins and 32 dp of bottom
        // padding inside the shadowed white background.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rv.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 13), DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 13));
        binding.rv.setLayoutParams(layoutParams);
        binding.rv.setPadding(0, 0, 0, DensityUtil.dp2px(getContext(), 32));
        binding.rv.setBackgroundResource(R.drawable.bg_white_shadow);
    }

    @Override
    protected void setPlayerMargin() {
        checkPlayerMargin(binding.rv, 13);
    }

    @Override
    protected void getData() {
        // pageSize is Integer.MAX_VALUE and enablePaging returns false, so one request brings the
        // whole category.
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            put("type", getArguments().getInt(AUDIO_LIST_TYPE));
            put("pageNo", pIndex);
            put("pageSize", Integer.MAX_VALUE);
        }}).audioList(new ProgressSubscriber<AudioList>() {
            @Override
            public void onSuccess(AudioList audioList) {
                // headerImg is only created in single-page mode, so in the tab pager the header
                // load is skipped.
                if (headerImg != null && getContext() != null)
                    Glide.with(getContext()).load(audioList.topPic).into(headerImg);

                // Type 1 reads the saved code under the type-1 key, and any other type reads the
                // type-2 key.
                String lastPlay = SPUtils.get().getString(getArguments().getInt(AUDIO_LIST_TYPE) == 1 ? "AUDIO_LIST_TYPE_1_POS" : "AUDIO_LIST_TYPE_2_POS");

                // With no saved code, no row is matched to the player either, so curPlayIndex
                // stays -1 and no row is highlighted.
                if (TextUtils.isEmpty(lastPlay) == false) {
                    for (int i = 0; i < audioList.dataList.size(); i++) {
                        // Matching against the player's current id lets a list reopened during
                        // playback show that row as the playing one.
                        if (audioList.dataList.get(i).audioCode.equals(MediaPlayerUtil.getInstance(getContext()).getPlayingId())) {
                            curPlayIndex = i;
                            audioList.dataList.get(i).isPlaying = true;
                        }
                        audioList.dataList.get(i).lastPlay = audioList.dataList.get(i).audioCode.equals(lastPlay);
                    }
                }

                onSuccessUI(audioList.dataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onErrorUI(e);
            }
        });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_audio;
    }

    @Override
    protected void getItemView(ItemAudioBinding binding, int position) {
        AudioList.Audio audio = dataList.get(position);
        binding.tvTitle.setText(audio.title);
        // The line is built from the publish date, an optional learner count and an optional
        // progress share. lastPlayPercentage is a fraction, so 0.4567 is passed to formatRoundUp
        // as 45.67 with 0 decimals.
        binding.tvDate.setText(audio.publishDate + (audio.learnedCount != null ? " | " + audio.learnedCount + "人已学" : "") + (audio.lastPlayPercentage > 0 ? " | 已学" + BigDecimalUtils.formatRoundUp(audio.lastPlayPercentage * 100, 0) + "%" : ""));

        binding.tvTitle.setTextColor(audio.lastPlay || curPlayIndex == position ? 0xFFFF1001 : 0xFF303030);
        binding.tvPlay.setTextColor(audio.lastPlay || curPlayIndex == position ? 0xFFFF1001 : 0xFF878C97);

        binding.tvLastPlay.setVisibility(audio.lastPlay ? View.VISIBLE : View.GONE);

        // The current row shows the playing icon or the play icon, depending on isPlaying. Every
        // other row shows the play icon if it was last played and the pause icon if not.
        Glide.with(this).load(curPlayIndex == position ? (audio.isPlaying ? R.drawable.icon_playing : R.drawable.icon_play_audio_list) : (audio.lastPlay ? R.drawable.icon_play_audio_list : R.drawable.icon_audio_list_pause)).into(binding.ivPlay);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the audio that is already playing only toggles it and keeps the queue as
                // it is.
                if (MediaPlayerUtil.getInstance(getContext()).getPlayingId().equals(audio.audioCode)
                        && MediaPlayerUtil.getInstance(getContext()).isPlaying()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        // Because of the short circuit, playOrPause runs once, for the tapped row
                        // only, and its result becomes that row's isPlaying.
                        dataList.get(i).isPlaying = i == position && MediaPlayerUtil.getInstance(getContext()).playOrPause();
                    }
                    MediaPlayerUtil.getInstance(getContext()).checkPlayStatus(0, true, true);
                    adapter.notifyDataSetChanged();
                    return;
                }

                // The last-played marker is cleared everywhere, since the tapped row now becomes
                // the current one.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).lastPlay = false;
                    dataList.get(i).isPlaying = i == position;
                }

                adapter.notifyDataSetChanged();

                curPlayIndex = position;
                MediaPlayerUtil.getInstance(getContext()).showPlay(audio.audio, audio.audioCode,
                        getArguments().getInt(AUDIO_LIST_TYPE) == 2 ? "九坤理财经" : "每日听听",
                        audio.title, getArguments().getInt(AUDIO_LIST_TYPE), true, 0);

                // The queue holds only the rows after the tapped one. Tapping the last row passes
                // an empty list.
                List<AudioList.Audio> audioList = new ArrayList<>();

                for (int i = position + 1; i < dataList.size(); i++) {
                    audioList.add(dataList.get(i));
                }

                MediaPlayerUtil.getInstance(getContext()).setAudioList(audioList);

                adapter.notifyDataSetChanged();

                // Reapplies the list's player margin 1000 ms later on the UI thread, after
                // showPlay has been called.
                RxTask.doInUIThreadDelay(new RxTask.UITask() {
                    @Override
                    public void doInUIThread() {
                        setPlayerMargin();
                    }
                }, 1000, TimeUnit.MILLISECONDS);
            }
        });
    }

    @Override
    protected String getErrorTips() {
        return null;
    }

    @Override
    protected int getErrorDrawable() {
        return 0;
    }

    @Override
    protected String getTitle() {
        // The title exists only in single-page mode. It is the type-2 name for type 2 and the
        // other name for any other type.
        return getArguments().getBoolean(SINGLE_PAGE_TYPE) ? getArguments().getInt(AUDIO_LIST_TYPE) == 2 ? "九坤理财经" : "每日听听" : null;
    }

    @Override
    protected View addHeaderView() {
        if (getArguments().getBoolean(SINGLE_PAGE_TYPE)) {
            headerImg = new ImageView(getContext());
            return headerImg;
        }
        return null;
    }

    @Override
    protected boolean enablePaging() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Each time this tab becomes visible, it registers its own listener with the shared
            // player.
            MediaPlayerUtil.getInstance(getContext()).setPlayerListener(new MediaPlayerUtil.PlayerListener() {
                @Override
                public void playPercent(double percent) {

                }

                @Override
                public void onComplate(String audioCode) {
                    // Only the audio of this list's current row moves it on.
                    if (curPlayIndex == -1 || !dataList.get(curPlayIndex).audioCode.equals(audioCode)) return;

                    // At the last row nothing changes, so the finished row keeps its playing state
                    // and progress.
                    if (curPlayIndex != dataList.size() - 1) {
                        dataList.get(curPlayIndex).isPlaying = false;
                        dataList.get(curPlayIndex).lastPlayPercentage = 1;
                        // This only updates the rows and the index. Nothing here starts the next
                        // audio.
                        dataList.get(curPlayIndex + 1).isPlaying = true;
                        adapter.notifyDataSetChanged();
                        curPlayIndex++;
                    }
                }

                @Override
                public void onPlayStatusChange(long totalTime, long curTime, boolean isPlay) {
                    if (curPlayIndex == -1 || !dataList.get(curPlayIndex).audioCode.equals(MediaPlayerUtil.getInstance(getContext()).getPlayingId())) return;

                    // Progress is curTime divided by totalTime, rounded half-up to 4 decimals. For
                    // example, 30000 / 120000 gives 0.25, which the row shows as 25%.
                    dataList.get(curPlayIndex).lastPlayPercentage
                            = new BigDecimal(curTime).divide(new BigDecimal(totalTime), 4, RoundingMode.HALF_UP).doubleValue();
                    dataList.get(curPlayIndex).isPlaying = isPlay;
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
