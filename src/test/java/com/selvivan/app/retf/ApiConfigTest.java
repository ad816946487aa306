package com.selvivan.app.retf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.mdl.AppData;
import com.selvivan.app.mdl.AppModel;
import com.selvivan.app.mdl.ConfigAppItems;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Enqueues the call as the splash does and moves the main looper until it has answered. */
    private static JSONObject fetch(Call<ResponseBody> call) throws Exception {
        final String[] body = new String[1];
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    body[0] = response.body().string();
                } catch (Exception e) {
                    body[0] = e.toString();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                body[0] = t.toString();
            }
        });
        for (int i = 0; i < 100 && body[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return new JSONObject(body[0]);
    }

    @Test
    public void bothConfigEndpointsAreDecodedAndBoundAsTheSplashDoes() throws Exception {
        for (Call<ResponseBody> call : new Call[]{
                AppConfig.apiInterface.getFirst(ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.first)),
                AppConfig.apiInterface.getSecond(ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.second))}) {
            String dec = ApiConfig.decodeResponse(fetch(call).getString("data"));
            JSONObject fixedJson = new JSONObject();
            fixedJson.put("status", 200);
            fixedJson.put("data", new JSONObject(dec));
            fixedJson.put("message", "");
            AppModel model = new GsonBuilder().create().fromJson(fixedJson.toString(), AppModel.class);

            assertEquals(200, model.getStatus());
            AppData data = model.getData();
            assertEquals(3, data.getConfigsApp().size());
            ConfigAppItems first = data.getConfigsApp().get(0);
            assertEquals("JP", first.getCountryCode());
            assertEquals("Japan", first.getCountryName());
            assertTrue(first.getConfigContent().startsWith("vless://"));
            assertTrue(first.getConfigContent().contains("@127.0.0.1:18481"));
            assertEquals(8000, data.getAdWatingMillis());
            assertEquals("100001", data.getDtId());
            assertTrue(data.getDt().getStatus());
            assertEquals("open_website", data.getAds().getAction());
        }
    }

    @Test
    public void ipEndpointGivesTheCallersAddressAndTheServersCountry() throws Exception {
        JSONObject ip = fetch(AppConfig.apiInterface.getIp(ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.ip)));
        assertEquals("127.0.0.1", ip.optString("query"));
        assertEquals("DE", ip.optString("countryCode"));
    }
}
