/*
 * Builds the Connect graph through V2VModule with most dependencies null, and checks that the talk
 * component is absent until it is initialized. It then calls the TTS, STT, Connect and talk
 * initializers in the order Application.initializeTts uses and expects every component and a new
 * chat session to exist.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Connect graph, built by the app's V2VModule and started as Application.initializeTts starts it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDIManagerTest {

    @Test
    public void ttsSttConnectAndTalkAreBuiltInTheApplicationsOrder() {
        Context context = RuntimeEnvironment.getApplication();
        V2VModule module = new V2VModule();
        ConnectDIManager connect = module.provideConnectDIManager(context, null, null, null, null, null, null, null,
                new RxScheduler(), module.provideGsonConverterFactory(), module.provideRxJava2CallAdapterFactory(),
                null, null, null, null, null, null, new TranslateToRequestGenerator());
        // Nothing is created at construction: the talk component stays null until initializeTalk
        // runs.
        assertNull(connect.getTalkComponent());

        // Application.initializeTts
        connect.initializeTts(null, Collections.emptyList(), Collections.singletonList("pt-BR"));
        connect.initializeSTTComponent();
        connect.initializeConnect();
        connect.initializeTalk();

        assertNotNull(connect.getTTSComponent());
        assertNotNull(connect.getSTTComponent());
        assertNotNull(connect.getConnectComponent());
        assertNotNull(connect.getTalkComponent());
        // The users screen and the chat launcher open a chat session on the connect graph.
        assertNotNull(connect.initializeChatSession("chat-1", "1", "Ana Díaz", null));
    }
}
