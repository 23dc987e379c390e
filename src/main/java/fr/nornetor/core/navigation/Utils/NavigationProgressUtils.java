package fr.nornetor.core.navigation.utils;

import fr.nornetor.core.navigation.NavigationProgress;

import java.util.LinkedList;

public class NavigationProgressUtils {

    /**
     * Returns km/h: the summed distance between consecutive snapped locations divided by the
     * first-to-last time span. Fewer than two points, zero distance or zero time return 0.
     */
    public static double calculateSpeed(LinkedList<NavigationProgress> lastprogress)
    {
        // lastprogress is a list which contains the last progress points

        if(lastprogress.size() <2) {
            return 0.;
        }

        double totalDistance = 0.;

        for (int i = 1;i< lastprogress.size();i++){
            NavigationProgress previous = lastprogress.get(i-1);
            NavigationProgress now = lastprogress.get(i);
            totalDistance += Math.abs(previous.snappedLocation.distanceTo(now.snappedLocation));
        }

        totalDistance /= 1000.; //put the distance in km

        NavigationProgress firstProgress = lastprogress.getFirst();
        NavigationProgress lastProgress = lastprogress.getLast();

        double Time = Math.abs((double) lastProgress.created.getTime() - firstProgress.created.getTime())/1000.; //convert from ms to sec
        Time /= 3600.; //convert from sec to hr            //total distance is in km, so differentiate it w/ hours will change in km/hr

        // For example, 500 m over 120 s gives 0.5 km / (120/3600 h) = 15 km/h.
        double RES = totalDistance/Time;

        if(totalDistance==0. || Time ==0){
            return 0.;
        }

        return Double.isNaN(RES) ? 0. : RES;
    }


}
