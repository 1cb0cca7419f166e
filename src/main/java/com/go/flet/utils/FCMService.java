/*
 * Receives Firebase Cloud Messaging events and turns each incoming message into a status-bar
 * notification, in-app broadcasts, or both. onNewToken passes each new device token to the network
 * helper, and the static helpers subscribe to or unsubscribe from topics, only logging the result.
 * onMessageReceived reads the data key "data_key" to pick the channel, the tap target and the
 * notification ID. For "new_message" it opens ChatActivity and broadcasts a chat event, and for
 * "request_status" it opens HomeActivity and broadcasts the request JSON. For "package_modified"
 * it saves the payload to Preferences, then either broadcasts and starts HomeActivity while the
 * app is in the foreground, or posts an ongoing max-priority notification on a channel that
 * createPackageModifiedChannel keeps at IMPORTANCE_MAX.
 */
package com.go.flet.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.go.flet.AppController;
import com.go.flet.NotificationChannelFactory;
import com.go.flet.R;
import com.go.flet.activity.ChatActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.models.MessageNotification;
import com.go.flet.web.FleteNetworkHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

/**
 * El servicio se encarga de recibir las notificaciones FCM,
 * Decidir el tipo de Activity de destino
 */
public class FCMService extends FirebaseMessagingService {
    private static final String TAG = "FCMService";
    /**
     * The channel used only for package_modified messages. Its importance is checked on each such
     * message, and the channel is rebuilt if the importance differs from IMPORTANCE_MAX.
     */
    private static final String PACKAGE_MODIFIED_CHANNEL_ID = "package_modified_channel";
    private static final String PACKAGE_MODIFIED_CHANNEL_NAME = "Notificaciones de Paquetes";

    /**
     * Obtiene el token asociado al usuario y llama al APi para registrarlo
     */
    @Override
    public void onNewToken(@NonNull String token) {
        // Firebase calls this when it issues or rotates the device token, so the backend receives
        // each new token without any app code asking for it.
        FleteNetworkHelper.getInstanceWithoutDialog(this).updateToken(token);
    }

    /**
     * Makes sure the package_modified channel exists at IMPORTANCE_MAX before a notification is
     * posted to it. Once a channel exists, the app cannot raise its importance, so a channel with
     * any other importance is deleted and created again. Below Android O there are no channels,
     * and the method does nothing.
     */
    private void createPackageModifiedChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Returns null when the channel was never created or has been deleted, which leads
                // straight to the creation branch.
                NotificationChannel channel = notificationManager.getNotificationChannel(PACKAGE_MODIFIED_CHANNEL_ID);
                if (channel != null) {
                    // Si el canal existe pero no es IMPORTANCE_MAX, eliminarlo para recrearlo
                    if (channel.getImportance() != NotificationManager.IMPORTANCE_MAX) {
                        Log.d(TAG, "Existing channel has wrong importance, deleting and recreating...");
                        notificationManager.deleteNotificationChannel(PACKAGE_MODIFIED_CHANNEL_ID);
                        // Clearing the reference sends control into the creation branch below, so
                        // the channel is rebuilt in the same call.
                        channel = null;
                    }
                }

                if (channel == null) {
                    // The settings below must be applied before createNotificationChannel, because
                    // most channel properties can no longer be changed by the app after creation.
                    channel = NotificationChannelFactory.createChannel(
                            PACKAGE_MODIFIED_CHANNEL_ID,
                            PACKAGE_MODIFIED_CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_MAX
                    );
                    channel.setDescription("Notificaciones importantes sobre modificaciones de paquetes");
                    channel.setShowBadge(true);
                    channel.enableLights(true);
                    channel.enableVibration(true);
                    // A null sound makes the channel silent. On O+ the channel decides sound, so
                    // setDefaults(DEFAULT_ALL) later on the builder does not bring sound back on
                    // these devices.
                    channel.setSound(null, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // setAllowBubbles only exists from Android Q, which is why it has its own
                        // version check inside the O branch.
                        channel.setAllowBubbles(false);
                    }
                    notificationManager.createNotificationChannel(channel);
                    Log.d(TAG, "Created package_modified channel with IMPORTANCE_MAX");
                } else {
                    Log.d(TAG, "Package_modified channel already exists with correct importance");
                }
            }
        }
    }


    /**
     * Se suscribe el usuario a un topic de firebase
     */
    public static void subscribeToFirebaseTopic(String tipo) {

        // The call is asynchronous and the method returns at once. Success or failure is only
        // written to the log, so callers get no signal about the outcome.
        FirebaseMessaging.getInstance().subscribeToTopic(tipo)
                .addOnCompleteListener(task -> {
                    String msg = "Subscribed to topic.";
                    if (!task.isSuccessful()) {
                        msg = "Topic Subscription failed.";
                    }
                    Log.d(TAG, msg);
                });

    }

    /**
     * Works like subscribeToFirebaseTopic: asynchronous, and the outcome is only logged.
     */
    public static void unSubscribeToFirebaseTopic(String tipo) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(tipo)
                .addOnCompleteListener(task -> {
                    String msg = "unsubscribed to topic.";
                    if (!task.isSuccessful()) {
                        msg = "Topic unsubscribe failed.";
                    }
                    Log.d(TAG, msg);
                });
    }


    /**
     * Recibe y toma el mensaje
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Firebase delivers data messages here, and delivers notification-only messages here only
        // while the app is in the foreground. In the background the system shows those messages
        // itself, and they never reach this method.
        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "========== onMessageReceived CALLED ==========");
        Log.d(TAG, "Message ID: " + remoteMessage.getMessageId());
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Data payload size: " + remoteMessage.getData().size());
        Log.d(TAG, "Has notification payload: " + (remoteMessage.getNotification() != null));
        Log.d(TAG, "Is app in foreground: " + AppController.isAppInForeground());
        // getData() returns an empty map rather than null when the message has no data payload, so
        // the map lookups throughout this method need no null check.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "Data keys: " + remoteMessage.getData().keySet().toString());
            Log.d(TAG, "data_key value: " + remoteMessage.getData().get("data_key"));
        }

        // This may be null. The final notify step checks for that and logs an error instead of
        // posting.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Determinar el canal según el tipo de notificación
        String channelId = NotificationChannelFactory.DEFAULT_CHANNEL_ID;
        // Only "package_modified" uses its own channel; every other message goes to the default one
        // AppController creates.
        boolean isPackageModified = "package_modified".equals(remoteMessage.getData().get("data_key"));
        
        // On O+ a notification posted to a channel that does not exist is not shown, so the
        // channel is prepared first. This happens even when the foreground path later returns
        // without posting.
        if (isPackageModified && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createPackageModifiedChannel();
        }
        if (isPackageModified) {
            channelId = PACKAGE_MODIFIED_CHANNEL_ID;
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        PendingIntent contentIntent;
        // Intent por defecto: abrir HomeActivity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Default tap target is HomeActivity; request code 0 is shared by every PendingIntent
            // here, so the ones below take UPDATE_CURRENT to carry their own extras.
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        } else {
            // FLAG_IMMUTABLE is only defined from API 23, so older devices use UPDATE_CURRENT here
            // instead.
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Each new non-package notification replaces the previous one.
        int notifyID = FleteGlobals.NOTIFICATION_ID_TRIP_STATUS;
        // Payload de datos de la notificación
        if (!remoteMessage.getData().isEmpty()) {
            // data_value is parsed as JSON into MessageNotification. If data_value is absent,
            // fromJson returns null, and the getUser call below throws before any notification is
            // posted. Malformed JSON makes Gson throw.
            if ("new_message".equals(remoteMessage.getData().get("data_key"))) {
                Intent intent = new Intent(this, ChatActivity.class);
                // CLEAR_TOP finishes the activities above an existing ChatActivity, so the tap
                // returns to that instance instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MessageNotification messageNotification = new Gson().fromJson(remoteMessage.getData().get("data_value"), MessageNotification.class);
                // The user is sent as the string form of getUser(), so the receiving screen must
                // read that same form.
                intent.putExtra("user", messageNotification.getUser().toString());
                intent.putExtra("request_id", messageNotification.getRequest_id());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ONE_SHOT);
                }
                // setPackage limits this broadcast to receivers inside this app, so an open chat
                // screen can react without the notification being tapped.
                Intent intentChat = new Intent("com.cargonam.user.chat");
                intentChat.putExtra("user", messageNotification.getUser().toString());
                intentChat.setPackage(getPackageName());
                this.sendBroadcast(intentChat);
            } else if ("request_status".equals(remoteMessage.getData().get("data_key"))) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("data_key", remoteMessage.getData().get("data_key"));
                intent.putExtra("data_value", remoteMessage.getData().get("data_value"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ONE_SHOT);
                }

                // The raw data_value is broadcast under the extra "request", so an open screen can
                // update before the user taps.
                Intent intentRequests = new Intent("com.cargonam.user.requests");
                String requests = remoteMessage.getData().get("data_value");
                intentRequests.putExtra("request", requests);
                intentRequests.setPackage(getPackageName());
                this.sendBroadcast(intentRequests);
            } else if ("package_modified".equals(remoteMessage.getData().get("data_key"))) {
                // Manejar notificación de modificación de paquetes
                Log.d(TAG, "=== PACKAGE_MODIFIED NOTIFICATION RECEIVED ===");
                Log.d(TAG, "All data keys: " + remoteMessage.getData().keySet().toString());

                for (String key : remoteMessage.getData().keySet()) {
                    Log.d(TAG, "Data[" + key + "] = " + remoteMessage.getData().get(key));
                }

                // Verificar si el payload contiene notification
                if (remoteMessage.getNotification() != null) {
                    Log.d(TAG, "Notification title: " + remoteMessage.getNotification().getTitle());
                    Log.d(TAG, "Notification body: " + remoteMessage.getNotification().getBody());
                }
                Log.d(TAG, "Is app in foreground: " + AppController.isAppInForeground());
                Log.d(TAG, "================================================");

                String title = remoteMessage.getData().get("title");
                String body = remoteMessage.getData().get("body");
                String data_value = remoteMessage.getData().get("data_value");
                String request_total = remoteMessage.getData().get("request_total");

                Log.d(TAG, "Extracted title: " + title);
                Log.d(TAG, "Extracted body: " + body);
                Log.d(TAG, "Extracted data_value length: " + (data_value != null ? data_value.length() : "null"));
                Log.d(TAG, "Extracted request_total: " + request_total);

                // SIEMPRE guardar el JSON en SharedPreferences automáticamente
                // Esto asegura que se guarde incluso si la app está cerrada
                Preferences.getInstance().put(getApplicationContext(), "pending_package_modified_title", title != null ? title : "");
                // Missing values are stored as "" rather than null, because putString with null
                // removes the key. With no "title" in the data, for example, the title key still
                // exists and reads back as "".
                Preferences.getInstance().put(getApplicationContext(), "pending_package_modified_body", body != null ? body : "");
                Preferences.getInstance().put(getApplicationContext(), "pending_package_modified_data", data_value != null ? data_value : "");
                Preferences.getInstance().put(getApplicationContext(), "pending_package_modified_request_total", request_total != null ? request_total : "");
                // The flag is saved as the String "true", so readers must use the String getValue.
                // The boolean overload would hit a type mismatch and return its default.
                Preferences.getInstance().put(getApplicationContext(), "pending_package_modified", "true");

                // SIEMPRE crear el PendingIntent para la notificación (para que funcione si se toca manualmente)
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // CLEAR_TOP brings an existing HomeActivity to the top with these extras instead
                // of opening another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("title", title);
                intent.putExtra("body", body);
                intent.putExtra("data_key", "package_modified");
                intent.putExtra("data_value", data_value);
                intent.putExtra("request_total", request_total);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // PendingIntents are matched without comparing extras, so this intent resolves
                    // to the same token as the request_status one (same component, request code
                    // 0). UPDATE_CURRENT swaps in these extras, and any notification still holding
                    // that token then delivers them.
                    contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Si la app está en foreground, SOLO enviar broadcast (NO mostrar notificación en barra de estado)
                // Esto evita que el usuario vea la notificación en la barra de estado cuando la app está abierta
                if (AppController.isAppInForeground()) {
                    Log.d(TAG, "App is in FOREGROUND - Sending broadcast and NOT showing notification");
                    // Receivers registered inside the app can show the change in place. The direct
                    // start below also reaches HomeActivity when no receiver is listening.
                    Intent intentPackageModified = new Intent("com.cargonam.user.package_modified");
                    intentPackageModified.putExtra("title", title);
                    intentPackageModified.putExtra("body", body);
                    intentPackageModified.putExtra("data_value", data_value);
                    intentPackageModified.putExtra("request_total", request_total);
                    intentPackageModified.setPackage(getPackageName());
                    Log.d(TAG, "Sending broadcast with action: " + "com.cargonam.user.package_modified");
                    Log.d(TAG, "Broadcast extras - title: " + title + ", body: " + body + ", data_value length: " + (data_value != null ? data_value.length() : "null"));
                    sendBroadcast(intentPackageModified);

                    // También enviar un intent directo a HomeActivity como fallback
                    try {
                        Intent directIntent = new Intent(getApplicationContext(), HomeActivity.class);
                        // Usar FLAG_ACTIVITY_SINGLE_TOP para que solo cree una nueva instancia si no está en el top
                        directIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        directIntent.putExtra("title", title);
                        directIntent.putExtra("body", body);
                        directIntent.putExtra("data_key", "package_modified");
                        directIntent.putExtra("data_value", data_value);
                        directIntent.putExtra("request_total", request_total);
                        // Starting an activity from a service context requires NEW_TASK, which is
                        // set above. Any exception is only logged, so the broadcast already sent
                        // still stands.
                        startActivity(directIntent);
                        Log.d(TAG, "Also sent direct intent to HomeActivity as fallback (will use onNewIntent if already on top)");
                    } catch (Exception e) {
                        Log.e(TAG, "Error sending direct intent: " + e.getMessage());
                    }
                    Log.d(TAG, "Broadcast sent successfully");
                    // Returning skips notify entirely. The saved Preferences entries, the
                    // broadcast and the activity start are then the only effects of this message.
                    return; // NO mostrar notificación en barra de estado cuando la app está en foreground
                }

                // Si la app está en background o cerrada, mostrar notificación persistente
                Log.d(TAG, "App is in BACKGROUND - Will show persistent notification");
                
                // The title is chosen in this order: the data "title", then the notification
                // title, then a fixed Spanish text. For example, a data title of "" with no
                // notification payload falls to the second else and gives "Modificación de
                // Paquetes". The body below follows the same order.
                if (title != null && !title.isEmpty()) {
                    notificationBuilder.setContentTitle(title);
                    Log.d(TAG, "Using title from data: " + title);
                } else if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null) {
                    // Si no hay title en data, usar el de notification
                    title = remoteMessage.getNotification().getTitle();
                    notificationBuilder.setContentTitle(title);
                    Log.d(TAG, "Using title from notification: " + title);
                } else {
                    // Título por defecto
                    title = "Modificación de Paquetes";
                    notificationBuilder.setContentTitle(title);
                    Log.d(TAG, "Using default title: " + title);
                }
                
                if (body != null && !body.isEmpty()) {
                    notificationBuilder.setContentText(body);
                    Log.d(TAG, "Using body from data: " + body);
                } else if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                    // Si no hay body en data, usar el de notification
                    body = remoteMessage.getNotification().getBody();
                    notificationBuilder.setContentText(body);
                    Log.d(TAG, "Using body from notification: " + body);
                } else {
                    // Body por defecto
                    body = "Se han modificado los paquetes de tu solicitud";
                    notificationBuilder.setContentText(body);
                    Log.d(TAG, "Using default body: " + body);
                }
                
                Log.d(TAG, "Final notification title: " + title);
                Log.d(TAG, "Final notification body: " + body);
                // This fixed ID differs from NOTIFICATION_ID_TRIP_STATUS. A package notification
                // can therefore sit next to a trip notification, while each new package_modified
                // replaces the previous one.
                notifyID = -645960030;
            } else {
                // With an unknown data_key, no tap action is attached, but a notification is still
                // built and posted below.
                contentIntent = null;
            }

            // Si hay notification payload, también usarlo (pero si es package_modified, usar el de data)
            if (remoteMessage.getNotification() != null && !"package_modified".equals(remoteMessage.getData().get("data_key"))) {
                String title = remoteMessage.getNotification().getTitle();
                String body = remoteMessage.getNotification().getBody();
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(body);
            }

        } else {
            //Si el data no lo contiene solo toma el notification
            if (remoteMessage.getNotification() != null) {
                // A message with no data payload shows only its notification part and always uses
                // the trip-status ID, so it replaces the last such notification.
                String title = remoteMessage.getNotification().getTitle();
                String body = remoteMessage.getNotification().getBody();
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(body);
            }
            notifyID = FleteGlobals.NOTIFICATION_ID_TRIP_STATUS;
        }

        // Configurar notificación según el tipo
        if ("package_modified".equals(remoteMessage.getData().get("data_key"))) {
            Log.d(TAG, "Configuring persistent notification for package_modified");
            
            // Configurar antes de construir
            notificationBuilder.setOngoing(true); // No se puede cerrar deslizando
            // setOngoing keeps the notification in the shade until code cancels it with the same
            // ID. On O+ the channel decides importance and sound, so the priority and defaults set
            // here mostly matter before O.
            notificationBuilder.setAutoCancel(false); // No se puede cerrar tocando
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX); // Máxima prioridad
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_ALARM); // Categoría de alarma
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setOnlyAlertOnce(false); // Alerta en cada actualización
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL); // Sonido, vibración y luz
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC); // Visible en pantalla de bloqueo
            // Sin deleteIntent
            notificationBuilder.setDeleteIntent(null);
            
            Log.d(TAG, "Notification configured as ongoing (persistent) with priority MAX");
            Log.d(TAG, "setOngoing(true) = true");
            // build() is called here only to read deleteIntent for the log. The notification
            // actually posted comes from the later build call.
            Log.d(TAG, "setDeleteIntent(null) = " + (notificationBuilder.build().deleteIntent == null));
        } else {
            // With auto-cancel off, tapping the notification opens its target but leaves the
            // notification visible.
            notificationBuilder.setAutoCancel(false);
        }

        // The large icon bitmap is decoded from resources again on every message.
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.cargonamicon));
        // The system rejects a notification that has no small icon, so this must be set on every
        // path before build.
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_icono_transparente);

        if (!"package_modified".equals(remoteMessage.getData().get("data_key"))) {
            // PRIORITY_HIGH only affects devices below O. On O+ the default channel's importance
            // applies instead.
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }

        // contentIntent is null only for an unknown data_key. That notification then opens nothing
        // when tapped.
        if (contentIntent != null) {
            notificationBuilder.setContentIntent(contentIntent);
        }

        // Configurar el canal correcto para Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(channelId);
        }

        Notification notification = notificationBuilder.build();
        if (notificationManager != null) {
            if ("package_modified".equals(remoteMessage.getData().get("data_key"))) {
                // FLAG_ONGOING_EVENT is the bit that setOngoing(true) sets. The check only changes
                // what gets logged.
                boolean isOngoing = (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0;
                Log.d(TAG, "Persistent notification displayed with ID: " + notifyID);
                Log.d(TAG, "Notification channel: " + channelId);
                Log.d(TAG, "Notification isOngoing flag: " + isOngoing);
                Log.d(TAG, "Notification flags: " + notification.flags);
                if (!isOngoing) {
                    Log.e(TAG, "WARNING: Notification is NOT marked as ongoing! This may allow swiping to dismiss.");
                } else {
                    Log.d(TAG, "SUCCESS: Notification is marked as ongoing - should NOT be dismissible by swiping");
                }
            }
            // Posting with an ID already on screen replaces that notification. That means the
            // trip-status ID for most messages and -645960030 for package_modified.
            notificationManager.notify(notifyID, notification);
        } else {
            Log.e(TAG, "NotificationManager is null! Cannot display notification.");
        }
    }
}
