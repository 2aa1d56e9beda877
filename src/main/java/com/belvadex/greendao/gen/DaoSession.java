/*
 * Builds one DAO per entity type for a single session over the shared database. The constructor
 * takes the per-class configs that DaoMaster produced and clones each one. It initialises each
 * clone's identity scope with the requested type, then creates the DAOs and registers each against
 * its entity class. Only the message DAO has a public getter here; the base session's generic
 * methods reach the rest through that class-to-DAO registration.
 */
package com.belvadex.greendao.gen;

import com.quasanex.app.huov7.customerservice.bean.AudioMsgBody;
import com.quasanex.app.huov7.customerservice.bean.FileMsgBody;
import com.quasanex.app.huov7.customerservice.bean.ImageMsgBody;
import com.quasanex.app.huov7.customerservice.bean.Message;
import com.quasanex.app.huov7.customerservice.bean.MessageAutoBean;
import com.quasanex.app.huov7.customerservice.bean.TextMsgBody;
import com.quasanex.app.huov7.customerservice.bean.VideoMsgBody;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per table, cloned from the master's map so identity-scope setup here does not
     * touch the shared entries.
     */
    private final DaoConfig audioMsgBodyDaoConfig;
    private final DaoConfig fileMsgBodyDaoConfig;
    private final DaoConfig imageMsgBodyDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig messageAutoBeanDaoConfig;
    private final DaoConfig textMsgBodyDaoConfig;
    private final DaoConfig videoMsgBodyDaoConfig;

    /**
     * Built once in the constructor and never reassigned; each DAO is handed this session.
     */
    private final AudioMsgBodyDao audioMsgBodyDao;
    private final FileMsgBodyDao fileMsgBodyDao;
    private final ImageMsgBodyDao imageMsgBodyDao;
    private final MessageDao messageDao;
    private final MessageAutoBeanDao messageAutoBeanDao;
    private final TextMsgBodyDao textMsgBodyDao;
    private final VideoMsgBodyDao videoMsgBodyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap.get returns null for a class DaoMaster did not register, and clone then
        // throws. The clone is taken before initIdentityScope so the scope is set only on this
        // session's copy.
        audioMsgBodyDaoConfig = daoConfigMap.get(AudioMsgBodyDao.class).clone();
        audioMsgBodyDaoConfig.initIdentityScope(type);

        fileMsgBodyDaoConfig = daoConfigMap.get(FileMsgBodyDao.class).clone();
        fileMsgBodyDaoConfig.initIdentityScope(type);

        imageMsgBodyDaoConfig = daoConfigMap.get(ImageMsgBodyDao.class).clone();
        imageMsgBodyDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        messageAutoBeanDaoConfig = daoConfigMap.get(MessageAutoBeanDao.class).clone();
        messageAutoBeanDaoConfig.initIdentityScope(type);

        textMsgBodyDaoConfig = daoConfigMap.get(TextMsgBodyDao.class).clone();
        textMsgBodyDaoConfig.initIdentityScope(type);

        videoMsgBodyDaoConfig = daoConfigMap.get(VideoMsgBodyDao.class).clone();
        videoMsgBodyDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, since each DAO is built
        // from its finished config.
        audioMsgBodyDao = new AudioMsgBodyDao(audioMsgBodyDaoConfig, this);
        fileMsgBodyDao = new FileMsgBodyDao(fileMsgBodyDaoConfig, this);
        imageMsgBodyDao = new ImageMsgBodyDao(imageMsgBodyDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        messageAutoBeanDao = new MessageAutoBeanDao(messageAutoBeanDaoConfig, this);
        textMsgBodyDao = new TextMsgBodyDao(textMsgBodyDaoConfig, this);
        videoMsgBodyDao = new VideoMsgBodyDao(videoMsgBodyDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls given an object or class
        // pick the right table.
        registerDao(AudioMsgBody.class, audioMsgBodyDao);
        registerDao(FileMsgBody.class, fileMsgBodyDao);
        registerDao(ImageMsgBody.class, imageMsgBodyDao);
        registerDao(Message.class, messageDao);
        registerDao(MessageAutoBean.class, messageAutoBeanDao);
        registerDao(TextMsgBody.class, textMsgBodyDao);
        registerDao(VideoMsgBody.class, videoMsgBodyDao);
    }

    /**
     * The only DAO exposed by a typed getter in this class.
     */
    public MessageDao getMessageDao() {
        return messageDao;
    }

}
