/*
 * Renders a customer-service chat in a RecyclerView by mapping each Message to one of thirteen
 * registered layouts, chosen from its MsgType and from whether getAvatarUrl() equals "right",
 * which marks the sent side. For every row, convert runs bindContent, bindSendStatus and
 * bindAudioLayout. bindContent fills the time label, avatar and type-specific body, bindSendStatus
 * toggles the progress and failure views, and bindAudioLayout registers the audio tap target.
 * Message times are epoch-millisecond strings read from getUserId(), formatted by formatTimestamp
 * and tested by isToday and isOverTwoMinutes. Video durations go into the shared durationView
 * field, which bindContent reassigns for each video row. Taps in a list row's nested
 * ChatAutoServiceAdapter are forwarded through the DataChangeListener.
 */
package com.quasanex.app.huov7.customerservice.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.customerservice.bean.FileMsgBody;
import com.quasanex.app.huov7.customerservice.bean.ImageMsgBody;
import com.quasanex.app.huov7.customerservice.bean.Message;
import com.quasanex.app.huov7.customerservice.bean.MessageAutoBean;
import com.quasanex.app.huov7.customerservice.bean.MsgSendStatus;
import com.quasanex.app.huov7.customerservice.bean.MsgType;
import com.quasanex.app.huov7.customerservice.bean.TextMsgBody;
import com.quasanex.app.huov7.customerservice.myinterface.DataChangeListener;
import com.quasanex.app.huov7.customerservice.util.GlideUtils;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天信息适配器
 *
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public interface PeopleServiceClickListner {

    }
    public void setPeopleServiceClickListener(PeopleServiceClickListner listner){
    }

    /**
     * Receives an Intent carrying the tapped MessageAutoBean under the "AutoMessage" extra; it
     * stays null until setDataChangeListener is called.
     */
    private DataChangeListener dataChangeListener;

    /**
     * SimpleDateFormat keeps mutable parsing state, so each thread gets its own instance, created
     * lazily by getDateFormat and used by isToday.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();
    /**
     * Label of the video row bound most recently; loadAudioDuration writes into it directly and
     * loadVideoDuration captures it before starting its thread.
     */
    private TextView durationView;
    /**
     * Last formatted duration, written by both duration loaders, including from the background
     * thread in loadVideoDuration.
     */
    private String duration = "00:00";
    public static SimpleDateFormat getDateFormat() {
        if (dateFormatHolder.get() == null) {
            // Only the date part matters here, because isToday parses with this pattern and parse
            // stops once yyyy-MM-dd has been read.
            dateFormatHolder.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatHolder.get();
    }
    /**
     * Installs the type delegate and then registers a layout for every non-zero code that
     * getItemType can return.
     */
    public ChatAdapter(Context context, List<Message> data, Activity activity) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message item) {
                // A null getAvatarUrl() throws NullPointerException here, because equals is called
                // on it.
                boolean isSend = item.getAvatarUrl().equals("right");

                if (MsgType.TEXT == item.getType()) {
                    // Sent and received variants share a type, with odd codes for sent and even
                    // codes for received; for example, a received IMAGE gives 0x04.
                    return isSend ? 0x01 : 0x02;
                } else if (MsgType.IMAGE == item.getType()) {
                    return isSend ? 0x03 : 0x04;
                } else if(MsgType.LIST == item.getType()){
                    // LIST, TURN and TIPS ignore the direction, so each of them always gets a
                    // single layout.
                    return  0x0B;
                } else if (MsgType.VIDEO == item.getType()) {
                    return isSend ? 0x05 : 0x06;
                } else if (MsgType.FILE == item.getType()) {
                    return isSend ? 0x07 : 0x08;
                } else if (MsgType.AUDIO == item.getType()) {
                    return isSend ? 0x09 : 0x0A;
                } else if (MsgType.TURN == item.getType()) {
                    return 0x0C;
                } else if (MsgType.TIPS == item.getType()) {
                    return 0x0D;
                }

                return 0;
            }
        });
        MultiTypeDelegate<Message> delegate = getMultiTypeDelegate();
        delegate.registerItemType(0x01, R.layout.item_text_send);
        delegate.registerItemType(0x02, R.layout.item_text_receive);
        delegate.registerItemType(0x03, R.layout.item_image_send);
        delegate.registerItemType(0x04, R.layout.item_image_receive);
        delegate.registerItemType(0x0B, R.layout.item_list_receive);
        delegate.registerItemType(0x05, R.layout.item_video_send);
        delegate.registerItemType(0x06, R.layout.item_video_receive);
        delegate.registerItemType(0x07, R.layout.item_file_send);
        delegate.registerItemType(0x08, R.layout.item_file_receive);
        delegate.registerItemType(0x09, R.layout.item_audio_send);
        delegate.registerItemType(0x0A, R.layout.item_audio_receive);
        delegate.registerItemType(0x0C, R.layout.item_text_turnman);
        delegate.registerItemType(0x0D, R.layout.item_text_tips);

    }

    /**
     * 绑定item发送的状态.
     * @param holder
     * @param item
     */
    private void bindSendStatus(BaseViewHolder holder, Message item) {
        // For these four types only sent rows are touched; received rows keep whatever visibility
        // their layout or recycled holder gives.
        if (item.getType().equals(MsgType.TEXT)|| item.getType().equals(MsgType.AUDIO)
                ||item.getType().equals(MsgType.VIDEO)|| item.getType().equals(MsgType.FILE)) {
            MsgSendStatus sendStatus = item.getSendStatus();
             // A status other than the three handled below leaves both views as the recycled
             // holder last had them.
             if(item.getAvatarUrl().equals("right")){
                 if (sendStatus == MsgSendStatus.SENDING) {
                     // BaseViewHolder.setGone takes a visibility flag: true shows the view and
                     // false sets it to GONE, so a SENDING row shows only the spinner.
                     holder.setGone(R.id.chat_item_progress,true);
                     holder.setGone(R.id.chat_item_fail,false);
                 } else if (sendStatus == MsgSendStatus.FAILED) {
                     holder.setGone(R.id.chat_item_progress,false);
                     holder.setGone(R.id.chat_item_fail,true);
                 } else if (sendStatus == MsgSendStatus.SENT) {
                     holder.setGone(R.id.chat_item_progress,false);
                     holder.setGone(R.id.chat_item_fail,false);
                 }
             }
        } else {
            // Sent images never show the spinner, even while SENDING; only FAILED reveals the
            // failure icon.
            if (item.getType().equals(MsgType.IMAGE) && item.getAvatarUrl().equals("right")) {
                MsgSendStatus sendStatus = item.getSendStatus();
                if (sendStatus == MsgSendStatus.SENDING) {
                    holder.setGone(R.id.chat_item_progress,false);
                    holder.setGone(R.id.chat_item_fail,false);
                } else if (sendStatus == MsgSendStatus.FAILED) {
                    holder.setGone(R.id.chat_item_progress,false);
                    holder.setGone(R.id.chat_item_fail,true);
                } else if (sendStatus == MsgSendStatus.SENT) {
                    holder.setGone(R.id.chat_item_progress,false);
                    holder.setGone(R.id.chat_item_fail,false);
                }
            }
        }


    }

    /**
     * 不足两位的数字前面补零
     * @param value 数字
     * @return 两位的字符串
     */
    public String padTwoDigits(int value) {
        // Values 0 to 9 get a leading zero, so 7 becomes "07", while larger values pass through
        // unchanged, so 125 stays "125".
        if (value > 9) {
            return value + "";
        } else {
            return "0" + value;
        }
    }

    /**
     * 将毫秒数格式化为"##:##"的时间
     * @param milliseconds 毫秒数
     * @return ##:##
     */
    public String formatDuration(int milliseconds) {
        // Integer division truncates each unit; 3,725,000 ms gives 3725 s, 62 min and 1 h, which
        // format as "01:02:05".
        int seconds = milliseconds / 1000;
        int minute = seconds / 60;
        int hour = minute / 60;

        // Hours appear only after a full hour, so the result is either HH:MM:SS or MM:SS; 75,500
        // ms gives 75 s and 1 min, which format as "01:15".
        if (hour > 0) {
            return padTwoDigits(hour) + ":" + padTwoDigits(minute % 60)+ ":" + padTwoDigits(seconds % 60);
        } else if (minute > 0) {
            return padTwoDigits(minute) + ":" + padTwoDigits(seconds % 60);
        } else if (seconds > 0) {
            // Under a minute, 9,999 ms gives "00:09"; anything below 1,000 ms, negatives included,
            // falls through to "00:00".
            return "00:" + padTwoDigits(seconds % 60);
        } else {
            return "00:00";
        }
    }

    /**
     * 绑定通用的内容.
     * @param holder
     * @param item
     */
    private void bindContent(BaseViewHolder holder, Message item) {

        // Rows whose getRead() is TRUE always show their time, with no gap check against the
        // previous row.
        Boolean read = item.getRead();
        if (read != null && read) {
            // getUserId() carries the epoch-millisecond timestamp as a string, and formatTimestamp
            // returns "" when it is not a number.
            String currentTime = formatTimestamp(item.getUserId());
            String time;
            if (isToday(currentTime)) {
                // For today's messages, HH:mm is cut from after the space. Older ones keep their
                // first 17 characters, which are the date plus HH:mm, so only ":ss" is dropped.
                time = currentTime.split(" ")[1].substring(0, 5);
            } else {
                time = currentTime.length() >= 17 ? currentTime.substring(0, 17) : currentTime;
            }
            holder.setGone(R.id.item_tv_time,true);
            holder.setText(R.id.item_tv_time,time);

        } else{
            // A null, empty or one-character timestamp hides the label.
            if (item.getUserId() == null || item.getUserId() == "" || item.getUserId().length() <= 1) {
                TextView tv = holder.getView(R.id.item_tv_time);
                tv.setVisibility(View.GONE);
            } else if (holder.getLayoutPosition() > 0) {
                String currentTime = formatTimestamp(item.getUserId());
                String time;
                if (isToday(currentTime)) {
                    time = currentTime.split(" ")[1].substring(0, 5);
                } else {
                    time = currentTime.length() >= 17 ? currentTime.substring(0, 17) : currentTime;
                }


                // The previous row's timestamp is compared with this row's, and the time shows
                // only when isOverTwoMinutes reports a gap, so a burst of messages shares one
                // visible time.
                Message item2 = mData.get(holder.getLayoutPosition() - 1);
                Message item3 = mData.get(holder.getLayoutPosition());
                //与上一条消息相隔超过两分钟才显示时间
                int timeVisible = isOverTwoMinutes(item2.getUserId(),item3.getUserId())?View.VISIBLE:View.GONE;

                TextView tv = ((TextView) holder.getView(R.id.item_tv_time));
                tv.setVisibility(timeVisible);
                holder.setText(R.id.item_tv_time,time);

            }

        }


        // A non-empty getExtra() is loaded as the avatar, with nut_logo as the error image;
        // otherwise nut_logo itself is loaded, so both branches replace whatever the recycled
        // header showed.
        if (item.getExtra() != null && item.getExtra() != "" && item.getExtra().length() > 0){
            RoundedImageView cirProfilePic = (RoundedImageView)holder.getView(R.id.chat_item_header);

            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.nut_logo).fitCenter();
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item.getExtra());
            requestBuilder.apply(requestOptions);
             requestBuilder.into(cirProfilePic);
        }else{
            RoundedImageView cirProfilePic = (RoundedImageView)holder.getView(R.id.chat_item_header);
            RequestOptions requestOptions = new RequestOptions().fitCenter();
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(Integer.valueOf(R.mipmap.nut_logo));
            requestBuilder.apply(requestOptions);
            requestBuilder.into(cirProfilePic);
        }

        if (item.getType().equals(MsgType.TEXT)) {
            TextView tv = (TextView) holder.getView(R.id.chat_item_content_text);
            TextMsgBody body = item.getTextBody();
            // Emoji parsing runs only when both the opening and the closing marker appear
            // somewhere in the text.
            if(body.getContent().contains("[nut:")&& body.getContent().contains(":nut]")) {
                // 检查是否存在表情符号...

                String message = body.getContent();
                // [^\]]+ ends each match at the first ']', so adjacent tokens such as
                // [nut:a:nut][nut:b:nut] match separately.
                Pattern pattern = Pattern.compile("\\[nut:[^\\]]+:nut\\]");
                Matcher matcher = pattern.matcher(message);
                float emojiSize = tv.getTextSize();
                SpannableString spannableString = new SpannableString(message);
                while (matcher.find()) {
                    String emojiCode = matcher.group();

                    try {
                        // A token with no resource entry, or one whose drawable fails to load,
                        // throws inside the try and is skipped, so its raw text stays visible.
                        int resourceId = AileApplication.emojiResIds.get(emojiCode);
                        Drawable emojiDrawable = mContext.getResources().getDrawable(resourceId);
                        int width = emojiDrawable.getIntrinsicWidth();
                        int height = emojiDrawable.getIntrinsicHeight();
                        // The image span uses the drawable's intrinsic size, so the emoji is not
                        // scaled to emojiSize.
                        emojiDrawable.setBounds(0, 0, emojiDrawable.getIntrinsicWidth(), emojiDrawable.getIntrinsicHeight());
                        ImageSpan imageSpan = new ImageSpan(emojiDrawable,ImageSpan.ALIGN_BASELINE);
                        spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }
                }

                // Every occurrence of the fixed phrase is coloured opaque red, ARGB 0xFFFF0000, on
                // the same SpannableString that already holds the emoji spans.
                Pattern peoplePattern = Pattern.compile("人工客服");
                Matcher peopleMatcher = peoplePattern.matcher(spannableString);
                while (peopleMatcher.find()) {
                    int start = peopleMatcher.start();
                    int end = peopleMatcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(0xFFFF0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tv.setText(spannableString);
                // Registering the failure icon routes taps on it to the adapter's
                // OnItemChildClickListener.
                holder.addOnClickListener(R.id.chat_item_fail);
            }else{
                SpannableString spannableString = new SpannableString(body.getContent());
                Pattern peoplePattern = Pattern.compile("人工客服");
                Matcher peopleMatcher = peoplePattern.matcher(spannableString);
                while (peopleMatcher.find()) {
                    int start = peopleMatcher.start();
                    int end = peopleMatcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(0xFFFF0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.setText(R.id.chat_item_content_text,spannableString);
                holder.addOnClickListener(R.id.chat_item_fail);
            }
        }else if (item.getType().equals(MsgType.VIDEO)){
            ImageMsgBody body = item.getImageBody();
            // durationView has to point at this row's label before either loader runs, because
            // both of them write to it.
            durationView = (TextView) holder.getView(R.id.tv_max_position);
            // Without a local thumb path, or when that file is missing, the duration is read from
            // getThumbUrl2() on a background thread. An existing local file is read synchronously
            // through loadAudioDuration.
            if (TextUtils.isEmpty(body.getThumbPath())) {
                loadVideoDuration(body.getThumbUrl2());
                GlideUtils.loadImage(mContext, body.getThumbUrl2(), (ImageView) holder.getView(R.id.bivPic));
            } else {
                File thumbFile = new File(body.getThumbPath());
                if (thumbFile.exists()) {
                    loadAudioDuration(body.getThumbPath());
                    GlideUtils.loadImage(mContext, body.getThumbPath(), (ImageView) holder.getView(R.id.bivPic));
                } else {
                    loadVideoDuration(body.getThumbUrl2());
                    GlideUtils.loadImage(mContext, body.getThumbUrl2(), (ImageView) holder.getView(R.id.bivPic));
                }
            }
            holder.addOnClickListener(R.id.bivPic);
        } else if (item.getType().equals(MsgType.IMAGE)) {
            ImageMsgBody body = item.getImageBody();
            File thumbFile = null;
            // A local thumb path is preferred when it names an existing file; otherwise
            // getThumbUrl2() is the source.
            if (body.getThumbPath() != null) {
                thumbFile = new File(body.getThumbPath());
            }
            if (thumbFile == null || TextUtils.isEmpty(body.getThumbPath()) || !thumbFile.exists()) {
                // endsWith is case-sensitive, so only a lowercase ".gif" goes to iv_gif through
                // this class's loadImage. Every other source goes to bivPic through GlideUtils,
                // and the two views are toggled so that one is visible.
                if (body.getThumbUrl2().endsWith(".gif")){
                    holder.getView(R.id.iv_gif).setVisibility(View.VISIBLE);
                    holder.getView(R.id.bivPic).setVisibility(View.GONE);
                    loadImage(mContext, body.getThumbUrl2(), (ImageView) holder.getView(R.id.iv_gif));
                }else{
                    holder.getView(R.id.iv_gif).setVisibility(View.GONE);
                    holder.getView(R.id.bivPic).setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, body.getThumbUrl2(), (ImageView) holder.getView(R.id.bivPic));
                }
            } else {
                if (body.getThumbPath().endsWith(".gif")){
                    holder.getView(R.id.iv_gif).setVisibility(View.VISIBLE);
                    holder.getView(R.id.bivPic).setVisibility(View.GONE);
                    loadImage(mContext, body.getThumbPath(), (ImageView) holder.getView(R.id.iv_gif));
                }else{
                    holder.getView(R.id.iv_gif).setVisibility(View.GONE);
                    holder.getView(R.id.bivPic).setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, body.getThumbPath(), (ImageView) holder.getView(R.id.bivPic));
                }
            }
            holder.addOnClickListener(R.id.bivPic);
        }else if(item.getType().equals(MsgType.LIST)){
            TextMsgBody body = item.getTextBody();
            String ct = body.getContent();
            String txt;
            // A null or empty body falls back to a fixed default prompt.
            if (body.getContent() == null ||   ct.length()<1) {
                txt = "您是否想咨询一下问题？";
            } else {
                txt = ct;
            }
            SpannableString spannableString = new SpannableString(txt);
            Pattern peoplePattern = Pattern.compile("人工客服");
            Matcher peopleMatcher = peoplePattern.matcher(spannableString);
            while (peopleMatcher.find()) {
                int start = peopleMatcher.start();
                int end = peopleMatcher.end();
                spannableString.setSpan(new ForegroundColorSpan(0xFFFF0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.chat_item_content_text,spannableString);

            // The transfer entry continues the numbering of the nested list, which counts from 1,
            // so with 3 auto messages it starts with "4.".
            holder.setText(R.id.item_tv_turnman,item.getAutoMessages().size()+1+".转人工服务");
            holder.addOnClickListener(R.id.item_tv_turnman);


            RecyclerView myRecyclerView = (RecyclerView)holder.getView(R.id.myRecyclerView);
            BaseQuickAdapter<MessageAutoBean, BaseViewHolder> HomeRecycler2Adapter;
            // A new nested adapter and layout manager are created on every bind of this row.
            HomeRecycler2Adapter = new ChatAutoServiceAdapter(mContext,item.getAutoMessages());
            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            myRecyclerView.setAdapter(HomeRecycler2Adapter);

            //Item子View的点击
            HomeRecycler2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast requires each MessageAutoBean to be Parcelable, and
                    // setDataChangeListener must have been called first, otherwise this tap
                    // throws.
                    Intent intent = new Intent();
                    intent.putExtra("AutoMessage",(Parcelable) item.getAutoMessages().get(position));
                    dataChangeListener.onDataChanged(intent);
                }
            });

        }else if(item.getType().equals(MsgType.TURN)){


            // This runs after the time logic above, so it overrides any visibility set there and
            // hides the label on transfer rows.
            holder.setGone(R.id.item_tv_time,false);
            holder.addOnClickListener(R.id.item_tv_turnman);




        }else if (item.getType().equals(MsgType.TIPS)){
            holder.setText(R.id.tv_tips,item.getTextBody().getContent());
        }else if (item.getType().equals(MsgType.VIDEO)){
            FileMsgBody bodys = item.getVideoBody();
            if (new File(bodys.getThumbUrl()).exists()) {
                GlideUtils.loadImage(mContext, bodys.getThumbUrl(), (ImageView) holder.getView(R.id.bivPic));
            }else{
                GlideUtils.loadImage(mContext, bodys.getThumbUrl(), (ImageView) holder.getView(R.id.bivPic));
            }
        }else if (item.getType().equals(MsgType.FILE)) {
            FileMsgBody body = item.getFileBody();
            holder.setText(R.id.msg_tv_file_name,body.getFileName());
            // The size is shown as a raw byte count with a B suffix, so 2048 becomes "2048B".
            holder.setText(R.id.msg_tv_file_size, body.getFileSize() + "B");
        }else if (item.getType().equals(MsgType.AUDIO)) {
            // The audio duration value is followed by a double-quote character.
            holder.setText(R.id.tvDuration,item.getAudioBody().getDuration() + "\"");
        }
    }

    /**
     * Any input that new Long cannot parse, including null, empty or non-numeric strings, throws
     * and yields "".
     */
    public String formatTimestamp(String timestamp) {
        String time="";
        try {
            // "yyy" still prints the full year, because SimpleDateFormat treats any year width
            // other than 2 as a minimum width. The result uses the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyy年MM月dd日 HH:mm:ss");
            Long l = new Long(timestamp);
            String d = sdf.format(new Date(l));
            return d;
        } catch (Exception e) {
            return "" + time;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Message item) {
        bindContent(holder,item);
        bindSendStatus(holder,item);
        bindAudioLayout(holder,item);
    }

    private void bindAudioLayout(BaseViewHolder holder, Message item) {
        if (item.getType().equals(MsgType.AUDIO)) {
            holder.addOnClickListener(R.id.rlAudio);
        }
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
    /**
     * Both arguments are epoch milliseconds as strings, and an empty, missing or non-numeric value on
     * either side returns false. The difference is truncated to whole minutes before the comparison:
     * 179,999 ms gives 2 and false, while 180,000 ms gives 3 and true. A negative gap is always false.
     */
    public Boolean isOverTwoMinutes(String timeIn1,String timeIn2){
        double timeDifference;
        if(
                TextUtils.isEmpty(timeIn1)||TextUtils.isEmpty(timeIn2)
                )
        {
            return false;
        }else{
            try {
                timeDifference=(Long.parseLong(timeIn2)-Long.parseLong(timeIn1))/1000/60;
            } catch (NumberFormatException e) {
                return false;
            }
            return timeDifference>2;
        }
    }

    /**
     * Reads a local file's duration on the calling thread, writes it to durationView and returns
     * it in milliseconds. A failed source, missing metadata or null durationView prints the stack
     * trace and returns 0.
     */
    public int loadAudioDuration(String audioPath) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(audioPath);
            String d = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration1 = Integer.parseInt(d);
            duration = formatDuration(duration1);
            durationView.setText(duration);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 视频宽度
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度
            return duration1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static boolean isToday(String data) {
        // Replacing the year, month and day markers with '-' lets the yyyy-MM-dd parse read
        // formatTimestamp output; the trailing "- HH:mm:ss" is ignored by parse.
        data = data.replace("年", "-").replace("月", "-").replace("日", "-");
        boolean b = false;
        Calendar c = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        try {
            long pt = System.currentTimeMillis();
            Date d = new Date(pt);
            c.setTime(d);
            date.setTime(getDateFormat().parse(data));
            // Year, month and day are compared with the current time in the default time zone;
            // unparsable input such as "" ends in the catch and returns false.
            if (date.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                    && date.get(Calendar.MONTH) == c.get(Calendar.MONTH)
                    && date.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH)) {
                b = true;
            }
        } catch (Exception e) {
        }
        return b;
    }

    public void loadImage(Context context, String imageUrl, ImageView bivPic) {
        bivPic.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // DiskCacheStrategy.ALL caches both the source and the transformed result on disk, and
        // default_img_failed is shown if loading fails.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_img_failed).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(bivPic);
    }
    public void loadVideoDuration( String videoPath1) {
               String viderpath=videoPath1;
               // The label is captured now, so a later bind that reassigns durationView does not
               // redirect this thread's result.
               final TextView targetView = durationView;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String videoDuration = "";
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // With a null path no data source is set, so the steps below throw,
                            // the exception is logged and the label is left unchanged.
                            if (viderpath != null) {
                                HashMap<String, String> headers = new HashMap<>();
                                // Remote sources are fetched with a fixed User-Agent header.
                                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                                retriever.setDataSource(viderpath, headers);
                            }
                           String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 视频宽度
                            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度
                            videoDuration = formatDuration(Integer.parseInt(d));
                            duration =videoDuration;
                            final String shown = videoDuration;
                            // The text is posted to the view because views may only be changed on
                            // the main thread.
                            targetView.post(new Runnable() {
                                @Override
                                public void run() {
                                    targetView.setText(shown);
                                }
                            });
                        } catch (Exception ex) {
                            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                        } finally {
                            try {
                                // The retriever is released on every path, whether or not the read
                                // succeeded.
                                retriever.release();
                            } catch (java.io.IOException ignored) {
                                // Declared by release() since API 29.
                            }
                        }
                    }
                }).start();
    };
}
