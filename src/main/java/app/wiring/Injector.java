/*
 * Fills a ValteToCoordinator by writing one field per static setter, with no required order among
 * them. Go by the field each setter writes, not by its method name: each stores its argument in
 * the field named after the parameter. For example, setRequester writes appDatabase and setClock
 * writes tracker.
 */
package app.wiring;

import android.content.Context;

import app.analytics.GlobalTracker;
import app.appointment.repository.AppointmentRepositoryImpl;
import app.database.AppDatabase;
import app.fileupload.FileUploadRepository;
import app.network.client.AlohomoraClientHolder;
import app.repository.ServicesAvailabilityRepository;
import claims.repository.ClaimListSource;
import local2.StatisticsLocalDataSource2;

public final class Injector {
   public static void setRequester(ValteToCoordinator coordinator, AppDatabase appDatabase) {
      coordinator.appDatabase = appDatabase;
   }

   /**
    * Stores the AppointmentRepositoryImpl in appointmentRepository.
    */
   public static void setRetryPolicy(ValteToCoordinator coordinator, AppointmentRepositoryImpl appointmentRepository) {
      coordinator.appointmentRepository = appointmentRepository;
   }

   /**
    * Stores the ClaimListSource in claimListRepository.
    */
   public static void setExecutor(ValteToCoordinator coordinator, ClaimListSource claimListRepository) {
      coordinator.claimListRepository = claimListRepository;
   }

   public static void setContext(ValteToCoordinator coordinator, Context context) {
      coordinator.context = context;
   }

   /**
    * Stores the FileUploadRepository in fileUploadLocalRepository.
    */
   public static void setCallback(ValteToCoordinator coordinator, FileUploadRepository fileUploadLocalRepository) {
      coordinator.fileUploadLocalRepository = fileUploadLocalRepository;
   }

   /**
    * Sets the coordinator's melrovikApi field.
    */
   public static void setListener(ValteToCoordinator coordinator, AlohomoraClientHolder apiClient) {
      coordinator.melrovikApi = apiClient;
   }

   /**
    * Stores the ServicesAvailabilityRepository in servicesAvailabilityRepository.
    */
   public static void setConfig(ValteToCoordinator coordinator, ServicesAvailabilityRepository servicesAvailabilityRepository) {
      coordinator.servicesAvailabilityRepository = servicesAvailabilityRepository;
   }

   /**
    * Stores the StatisticsLocalDataSource2 in statisticsLocalDataSource.
    */
   public static void setScheduler(ValteToCoordinator coordinator, StatisticsLocalDataSource2 statisticsLocalDataSource) {
      coordinator.statisticsLocalDataSource = statisticsLocalDataSource;
   }

   public static void setClock(ValteToCoordinator coordinator, GlobalTracker tracker) {
      coordinator.tracker = tracker;
   }
}
