package fr.nornetor.core.navigation.Utils;

public class NavigationFeedbackManagers {

    // *********************************************************************************************
    // PUBLIC STATIC METHODS
    // *********************************************************************************************

    // Distance in meters before the last direction feedback, growing with the speed in km/h
    public static int getMetersBeforeLastDirectionFeedback(double speedKmh){
        // Each bound is an exclusive upper limit. Exactly 5 km/h gives 27 m, and 20 km/h or more
        // gives 55 m.
        if(speedKmh < 5.0){
            return 20;
        }else if(speedKmh < 10.0){
            return 27;
        }else if(speedKmh < 15.0){
            return 35;
        }else if(speedKmh < 20.0){
            return 45;
        }else{
            return 55;
        }
    }

}
