/*
 * Injects dependencies into a HomeCoordinator by writing its fields directly, one static setter
 * per field, so the coordinator needs no constructor or setters of its own. Each setter is
 * independent and can run in any order. A field keeps its previous value until its setter runs.
 */
package app.builder;

import android.content.Context;

import app.analytics.GlobalTracker;
import app.appointment.repository.AppointmentRepositoryImpl;
import app.database.AppDatabase;
import app.repository.UserRepository;
import statistics2.StatisticsRepository;

public final class ComponentBuilder {
   /**
    * Stores the AppDatabase in the coordinator's pushNotifier field.
    */
   public static void setPushNotifier(HomeCoordinator coordinator, AppDatabase appDatabase) {
      coordinator.pushNotifier = appDatabase;
   }

   public static void setAppointmentRepository(HomeCoordinator coordinator, AppointmentRepositoryImpl appointmentRepository) {
      coordinator.appointmentRepository = appointmentRepository;
   }

   public static void setContext(HomeCoordinator coordinator, Context context) {
      coordinator.context = context;
   }

   public static void setProfileRepository(HomeCoordinator coordinator, UserRepository profileRepository) {
      coordinator.profileRepository = profileRepository;
   }

   public static void setStatisticsRepository(HomeCoordinator coordinator, StatisticsRepository statisticsRepository) {
      coordinator.statisticsRepository = statisticsRepository;
   }

   public static void setTracker(HomeCoordinator coordinator, GlobalTracker tracker) {
      coordinator.tracker = tracker;
   }
}
